package games.safeparcel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads objects written field by field: each field starts with a header int whose low 16 bits
 * are the field id and whose high 16 bits are the size in bytes, or 0xFFFF when the size
 * follows as a separate int. An object starts with a header of the same form covering all of
 * its fields.
 */
public final class ParcelReader {

	/** Thrown when a parcel does not match the sizes its headers state. */
	public static final class ParseException extends RuntimeException {
		public ParseException(final String message) {
			super(message);
		}
	}

	private ParcelReader() {
	}

	/** Reads the size part of a header, reading the following int for the long form. */
	private static int readSize(final Parcel parcel, final int header) {
		// Long form: with all high 16 bits set, the size is the next int. Short form: header
		// 0x00080003 is field 3, 8 bytes.
		if ((header & 0xFFFF0000) == 0xFFFF0000) {
			return parcel.readInt();
		}
		// An unsigned shift keeps sizes up to 65534 positive; 65535 marks the long form.
		return header >>> 16;
	}

	/** Reads the object header and returns the position where the object's fields end. */
	public static int readHeader(final Parcel parcel) {
		final int header = parcel.readInt();
		final int size = readSize(parcel, header);
		// Taken after any long-form size int, so the size counts only the object's fields.
		final int start = parcel.dataPosition();
		final int end = start + size;
		// Rejects a negative long-form size and an end beyond the parcel's data.
		if (size < 0 || end > parcel.dataSize()) {
			throw new ParseException("Object size " + size + " at " + start + " does not fit a parcel of "
					+ parcel.dataSize() + " bytes");
		}
		return end;
	}

	public static String readString(final Parcel parcel, final int header) {
		final int size = readSize(parcel, header);
		// A field of size 0 stands for a null string.
		if (size == 0) {
			return null;
		}
		final int start = parcel.dataPosition();
		final String value = parcel.readString();
		// Moves by the stated size, not by what readString consumed, so padding and extra bytes
		// are passed over.
		parcel.setDataPosition(start + size);
		return value;
	}

	/** Reads a nested object with the creator; a field of size 0 gives null. */
	public static <T> T readParcelable(final Parcel parcel, final int header, final Parcelable.Creator<T> creator) {
		final int size = readSize(parcel, header);
		if (size == 0) {
			return null;
		}
		final int start = parcel.dataPosition();
		final T value = creator.createFromParcel(parcel);
		// The stated size wins over where the creator stopped, which lets creators that skip their
		// object work here.
		parcel.setDataPosition(start + size);
		return value;
	}

	public static boolean readBoolean(final Parcel parcel, final int header) {
		// Booleans are stored as a 4-byte int, and any nonzero value is true.
		expectSize(parcel, header, 4);
		return parcel.readInt() != 0;
	}

	public static int readInt(final Parcel parcel, final int header) {
		expectSize(parcel, header, 4);
		return parcel.readInt();
	}

	public static long readLong(final Parcel parcel, final int header) {
		expectSize(parcel, header, 8);
		return parcel.readLong();
	}

	/** Moves past a field by its stated size without reading it. */
	public static void skipField(final Parcel parcel, final int header) {
		final int size = readSize(parcel, header);
		// Works for any field type, including ids the caller does not know.
		parcel.setDataPosition(parcel.dataPosition() + size);
	}

	/** Fails unless the fields read ended exactly where the object header said they would. */
	public static void checkEnd(final Parcel parcel, final int end) {
		// Call after the last field to catch a misread size.
		if (parcel.dataPosition() != end) {
			throw new ParseException("Fields end at " + parcel.dataPosition() + ", expected " + end);
		}
	}

	private static void expectSize(final Parcel parcel, final int header, final int expected) {
		final int size = readSize(parcel, header);
		if (size != expected) {
			// The field id is the header's low 16 bits.
			throw new ParseException("Field " + (header & 0xFFFF) + " has size " + size + ", expected " + expected);
		}
	}
}
