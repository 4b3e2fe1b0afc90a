/*
 * Inflates a row from the padding layout, which has no child views to look up; PaddingRow carries
 * only the view type that selects this holder.
 */
package app.chat.viewholder;

import android.view.ViewGroup;

import app.list.rows.BaseRowHolder;
import app.list.rows.RowItem;
import app.strings.StringHelper;

import jp.co.bravolix.openrecviewapp.R;

public class PaddingRowHolder extends BaseRowHolder {

	public PaddingRowHolder(ViewGroup list) {
		super(StringHelper.inflateView(list, R.layout.row_padding, list, false));
	}

	public static class PaddingRow extends RowItem {

		public PaddingRow(int viewType) {
			super(viewType);
		}

	}

}
