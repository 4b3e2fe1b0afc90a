/*
 * Callbacks RowAdapter uses to create and bind row holders; RowAdapter ignores bindRowHolder's
 * return value.
 */
package app.list.rows;

import android.view.ViewGroup;

public interface RowListener {

	BaseRowHolder createRowHolder(ViewGroup parent, int viewType);

	boolean bindRowHolder(BaseRowHolder r, int position);

}
