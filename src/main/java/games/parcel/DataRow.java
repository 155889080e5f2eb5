package games.parcel;

import com.google.android.gms.common.data.DataHolder;

import games.common.data.DataRecord;

public class DataRow extends DataRecord
{
    /**
     * Returns n when the column is absent or null in this row; otherwise the stored int.
     */
    public final int getIntOrDefault(final String s, final int n) {
        int intOrDefault = n;
        if (dataHolder.columns.containsKey(s)) {
            intOrDefault = n;
            if (!this.isNull(s)) {
                intOrDefault = this.getInt(s);
            }
        }
        return intOrDefault;
    }

    /**
     * Returns null both for a missing column and for a null value, so callers cannot tell them
     * apart.
     */
    public final String getStringOrNull(final String str) {
        String value;
        // The column is checked before isNull is called, so a missing column never reaches the
        // lookups.
        if (dataHolder.columns.containsKey(str) && !this.isNull(str)) {
            value = this.getString(str);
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
