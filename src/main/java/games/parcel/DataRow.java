package games.parcel;

import com.google.android.gms.common.data.DataHolder;

import games.common.data.DataRecord;

public class DataRow extends DataRecord
{
    /**
     * Returns defaultValue when the column is absent or null in this row; otherwise the stored int.
     */
    public final int getIntOrDefault(final String column, final int defaultValue) {
        int intOrDefault = defaultValue;
        if (dataHolder.columns.containsKey(column)) {
            intOrDefault = defaultValue;
            if (!this.isNull(column)) {
                intOrDefault = this.getInt(column);
            }
        }
        return intOrDefault;
    }

    /**
     * Returns null both for a missing column and for a null value, so callers cannot tell them
     * apart.
     */
    public final String getStringOrNull(final String column) {
        String value;
        // The column is checked before isNull is called, so a missing column never reaches the
        // lookups.
        if (dataHolder.columns.containsKey(column) && !this.isNull(column)) {
            value = this.getString(column);
        }
        else {
            value = null;
        }
        return value;
    }

    public DataRow(final DataHolder holder, final int row) {
        super(holder, row);
    }
}
