/*
 * Serializable base for list rows; viewType selects the holder that RowAdapter creates.
 */
package app.list.rows;

import java.io.Serializable;

public class RowItem implements Serializable {

	public int viewType;

	public int rowId;
	public int rowFlags;

	public RowItem(int viewType) {
		this.viewType = viewType;
	}

}
