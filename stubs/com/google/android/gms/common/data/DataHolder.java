// Stand-in for the Play services DataHolder: named columns over rows of values.
package com.google.android.gms.common.data;

import java.util.HashMap;
import java.util.Map;

public final class DataHolder {
	/** Column name to its index in each row. */
	public final Map<String, Integer> columns = new HashMap<>();
	/** Values by row, then column index; null for a null value. */
	public final Object[][] rows;

	public DataHolder(final String[] columnNames, final Object[][] rows) {
		for (int i = 0; i < columnNames.length; i++) {
			columns.put(columnNames[i], i);
		}
		this.rows = rows;
	}
}
