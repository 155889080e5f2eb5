package games.common.data;

import com.google.android.gms.common.data.DataHolder;

/** One row of a DataHolder, read by column name. */
public class DataRecord {
	protected final DataHolder dataHolder;
	protected final int row;

	public DataRecord(final DataHolder holder, final int row) {
		this.dataHolder = holder;
		this.row = row;
	}

	/** Fails for a column the holder does not have. */
	private Object value(final String column) {
		// Column names map to array indices, and an unknown name gives null here.
		final Integer index = dataHolder.columns.get(column);
		if (index == null) {
			throw new IllegalArgumentException("No column " + column);
		}
		return dataHolder.rows[row][index];
	}

	public boolean isNull(final String column) {
		return value(column) == null;
	}

	public int getInt(final String column) {
		// Any Number reads as an int, truncating a long. A null value throws NullPointerException.
		return ((Number) value(column)).intValue();
	}

	public String getString(final String column) {
		// A value that is not a String throws ClassCastException.
		return (String) value(column);
	}
}
