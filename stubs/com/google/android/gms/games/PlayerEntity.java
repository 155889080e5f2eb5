// Stand-in for the Play services PlayerEntity: keeps the values its creator reads, by field id.
package com.google.android.gms.games;

import android.net.Uri;
import android.os.Parcelable;

import games.parcel.PlayerDetails;
import games.parcel.PlayerMetadata;
import games.parcel.SnapshotPair;
import games.parcel.internal.account.Account;

public final class PlayerEntity {
	public static final Parcelable.Creator CREATOR = new games.parcel.PlayerEntityCreator();

	public final String text1;
	public final String text2;
	public final Uri iconUri;
	public final Uri bannerUri;
	public final long number5;
	public final int number6;
	public final long number7;
	public final String text8;
	public final String text9;
	public final String status;
	public final Account account;
	public final SnapshotPair snapshotPair;
	public final boolean flag18;
	public final boolean flag19;
	public final String text20;
	public final String text21;
	public final Uri hiResUri;
	public final String text23;
	public final Uri featuredUri;
	public final String text25;
	public final long number29;
	public final PlayerMetadata metadata;
	public final PlayerDetails details;
	public final boolean flag36;

	public PlayerEntity(String text1, String text2, Uri iconUri, Uri bannerUri, long number5,
			int number6, long number7, String text8, String text9, String status, Account account,
			SnapshotPair snapshotPair, boolean flag18, boolean flag19, String text20, String text21,
			Uri hiResUri, String text23, Uri featuredUri, String text25, long number29,
			PlayerMetadata metadata, PlayerDetails details, boolean flag36) {
		this.text1 = text1;
		this.text2 = text2;
		this.iconUri = iconUri;
		this.bannerUri = bannerUri;
		this.number5 = number5;
		this.number6 = number6;
		this.number7 = number7;
		this.text8 = text8;
		this.text9 = text9;
		this.status = status;
		this.account = account;
		this.snapshotPair = snapshotPair;
		this.flag18 = flag18;
		this.flag19 = flag19;
		this.text20 = text20;
		this.text21 = text21;
		this.hiResUri = hiResUri;
		this.text23 = text23;
		this.featuredUri = featuredUri;
		this.text25 = text25;
		this.number29 = number29;
		this.metadata = metadata;
		this.details = details;
		this.flag36 = flag36;
	}
}
