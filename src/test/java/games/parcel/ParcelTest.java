package games.parcel;

import static org.junit.Assert.*;

import android.accounts.Account;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.GameEntity;
import com.google.android.gms.games.PlayerEntity;

import app.games.GamesApi;
import games.common.internal.ClientConfig;
import games.parcel.internal.ClientDefaults;
import games.parcel.internal.GamesClient;
import games.safeparcel.ParcelReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ParcelTest {

	/** Writes the field format by hand: begin/end give a long-form (0xFFFF) header, i/l a short one. */
	private static final class W {
		final Parcel p = Parcel.obtain();

		/**
		 * The top 16 bits 0xFFFF mark a long-form header with the id below. The zero int is a
		 * placeholder size that end patches. Returns where the payload starts.
		 */
		int begin(int id) {
			p.writeInt(0xFFFF0000 | id);
			p.writeInt(0);
			return p.dataPosition();
		}

		W end(int start) {
			int e = p.dataPosition();
			// The size int sits just before start and counts payload bytes only: a payload from 8
			// to 20 gives 12.
			p.setDataPosition(start - 4);
			p.writeInt(e - start);
			p.setDataPosition(e);
			return this;
		}

		W s(int id, String v) {
			int st = begin(id);
			p.writeString(v);
			return end(st);
		}

		W uri(int id, String v) {
			int st = begin(id);
			Uri.parse(v).writeToParcel(p, 0);
			return end(st);
		}

		W i(int id, int v) {
			// Short header: size 4 in the top half, id below, so id 13 gives 0x0004000D.
			p.writeInt(4 << 16 | id);
			p.writeInt(v);
			return this;
		}

		W l(int id, long v) {
			p.writeInt(8 << 16 | id);
			p.writeLong(v);
			return this;
		}

		W snapshot(int id, int n, long a, long b) {
			// A field holding a nested object, with its own id-0 header and fields 1 to 3 inside.
			int f = begin(id), o = begin(0);
			return i(1, n).l(2, a).l(3, b).end(o).end(f);
		}

		Parcel done() {
			p.setDataPosition(0);
			return p;
		}
	}

	@Test
	public void gameEntityReadsEachFieldSkipsUnknownIdsAndRefusesOverruns() {
		W w = new W();
		int o = w.begin(0);
		for (int id : new int[] {1, 2, 3, 4, 5, 6, 12, 18, 19, 20, 24}) w.s(id, "s" + id);
		// Id 99 matches no field, so the reader must skip it by its size and go on.
		w.s(99, "unknown").uri(7, "http://a/7").uri(8, "http://a/8").uri(9, "http://a/9");
		w.i(13, 13).i(14, 14).i(15, 15);
		for (int id : new int[] {10, 16, 21, 23, 25}) w.i(id, 1);
		for (int id : new int[] {11, 17, 22}) w.i(id, 0);
		GameEntity g = (GameEntity) GameEntity.CREATOR.createFromParcel(w.end(o).done());
		assertEquals("s1 s2 s3 s4 s5 s6 s12 s18 s19 s20 s24", String.join(" ", g.name, g.externalId,
				g.developerName, g.displayName, g.primaryCategory, g.secondaryCategory, g.description,
				g.linkedUrl, g.text19, g.text20, g.text24));
		assertEquals(Uri.parse("http://a/7"), g.iconUri);
		assertEquals(Uri.parse("http://a/8"), g.hiResUri);
		assertEquals(Uri.parse("http://a/9"), g.featuredUri);
		assertEquals(13, g.number13);
		assertEquals(14, g.number14);
		assertEquals(15, g.number15);
		assertTrue(g.flag10 && g.flag16 && g.flag21 && g.flag23 && g.flag25);
		assertFalse(g.flag11 || g.flag17 || g.flag22);

		// The header says 8 bytes, but the one field runs longer.
		W over = new W();
		over.p.writeInt(8 << 16);
		over.s(1, "a name longer than eight bytes");
		assertThrows(ParcelReader.ParseException.class, () -> GameEntity.CREATOR.createFromParcel(over.done()));
	}

	@Test
	public void playerEntityReadsFieldsAndNestedObjects() {
		W w = new W();
		int o = w.begin(0);
		w.s(1, "id").s(2, "name").uri(3, "http://a/icon").l(5, 5L).i(6, 6).l(7, 7L).s(14, "status");
		int acc = w.begin(15), accObj = w.begin(0);
		w.s(1, "inner field skipped").end(accObj).end(acc);
		int pair = w.begin(16), pairObj = w.begin(0);
		w.l(1, 100L).l(2, 200L).snapshot(3, 1, 10L, 20L).snapshot(4, 2, 30L, 40L).end(pairObj).end(pair);
		int meta = w.begin(33);
		// Empty nested objects: a zero-size payload still yields a non-null value.
		w.end(w.begin(0)).end(meta);
		int det = w.begin(35);
		w.end(w.begin(0)).end(det);
		w.i(18, 1).uri(22, "http://a/hires").s(25, "s25").i(36, 1);
		PlayerEntity e = (PlayerEntity) PlayerEntity.CREATOR.createFromParcel(w.end(o).done());
		assertEquals("id", e.text1);
		assertEquals("name", e.text2);
		assertEquals(Uri.parse("http://a/icon"), e.iconUri);
		assertEquals(5L, e.number5);
		assertEquals(6, e.number6);
		assertEquals(7L, e.number7);
		assertEquals("status", e.status);
		assertNotNull(e.account);
		assertNotNull(e.metadata);
		assertNotNull(e.details);
		assertTrue(e.flag18 && e.flag36);
		assertEquals(Uri.parse("http://a/hires"), e.hiResUri);
		assertEquals("s25", e.text25);
		// Field 29 is absent here, so number29 keeps -1. The second parcel shows it is read when
		// present.
		assertEquals(-1L, e.number29);
		SnapshotPair p = e.snapshotPair;
		assertEquals(100L, p.unlockedBytes);
		assertEquals(200L, p.playerExperiencePointsScale);
		assertEquals(1, p.baseSnapshot.number);
		assertEquals(20L, p.baseSnapshot.secondValue);
		assertEquals(2, p.recentSnapshot.number);
		assertEquals(30L, p.recentSnapshot.firstValue);

		W only29 = new W();
		int o2 = only29.begin(0);
		PlayerEntity e2 = (PlayerEntity) PlayerEntity.CREATOR.createFromParcel(only29.l(29, 29L).end(o2).done());
		assertEquals(29L, e2.number29);
	}

	@Test
	public void snapshotsReadOnTheirOwnWithLongFormSizes() {
		// Short object header; each field's size in the long form.
		W w = new W();
		// 44 bytes is three long-form fields: 8 header bytes each, plus a 4-byte int and two
		// 8-byte longs (12 + 16 + 16).
		w.p.writeInt(44 << 16);
		int f = w.begin(1);
		w.p.writeInt(3);
		w.end(f);
		// Ids 3 then 2: values land by id, not by position.
		f = w.begin(3);
		w.p.writeLong(9L);
		w.end(f);
		f = w.begin(2);
		w.p.writeLong(4L);
		w.end(f);
		ProgressSnapshot s = ProgressSnapshot.CREATOR.createFromParcel(w.done());
		assertEquals(3, s.number);
		assertEquals(4L, s.firstValue);
		assertEquals(9L, s.secondValue);

		W pw = new W();
		int o = pw.begin(0);
		pw.l(2, 8L).snapshot(4, 5, 6L, 7L);
		SnapshotPair pair = SnapshotPair.CREATOR.createFromParcel(pw.end(o).done());
		// Fields 1 and 3 are absent, so the long defaults to 0 and the snapshot to null.
		assertEquals(0L, pair.unlockedBytes);
		assertEquals(8L, pair.playerExperiencePointsScale);
		assertNull(pair.baseSnapshot);
		assertEquals(6L, pair.recentSnapshot.firstValue);
		assertEquals(7L, pair.recentSnapshot.secondValue);
	}

	@Test
	public void dataRowGivesValueOrDefaultForNullAndMissingColumns() {
		DataHolder h = new DataHolder(new String[] {"score", "name"},
				new Object[][] {{7, "ann"}, {null, null}});
		DataRow present = new DataRow(h, 0), nulls = new DataRow(h, 1);
		assertEquals(7, present.getIntOrDefault("score", -1));
		assertEquals("ann", present.getStringOrNull("name"));
		// A null cell gives the default or null, the same as a column that does not exist.
		assertEquals(-1, nulls.getIntOrDefault("score", -1));
		assertNull(nulls.getStringOrNull("name"));
		assertEquals(-1, present.getIntOrDefault("level", -1));
		assertNull(present.getStringOrNull("level"));
	}

	@Test
	public void builderMakesGamesClientWithGivenOrDefaultOptions() {
		ClientConfig config = new ClientConfig(new Account("a@b.c", "com.google"), "pkg");
		GamesApi.Options options = GamesApi.optionsFor(new GoogleSignInAccount(config.account));
		GamesClient given = (GamesClient) new GamesClientBuilder().buildClient(
				RuntimeEnvironment.getApplication(), Looper.getMainLooper(), config, options, null, null);
		assertSame(options, given.options);
		assertSame(config, given.settings);
		assertSame(ClientDefaults.DEFAULT, given.defaults);

		GamesClient defaults = (GamesClient) new GamesClientBuilder().buildClient(
				RuntimeEnvironment.getApplication(), Looper.getMainLooper(), config, null, null, null);
		// Without options the builder makes its own, with no account.
		assertNotNull(defaults.options);
		assertNull(defaults.options.account);
		assertSame(ClientDefaults.DEFAULT, defaults.defaults);
	}
}
