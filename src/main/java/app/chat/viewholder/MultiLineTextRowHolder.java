/*
 * Inflates a multi-line text row and exposes its single text view; MultiLineTextRow stores the
 * text that the caller binds into it.
 */
package app.chat.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import app.legacy.observer.AppContext;
import app.list.rows.BaseRowHolder;
import app.list.rows.RowItem;
import app.strings.StringHelper;

import jp.co.bravolix.openrecviewapp.R;

public class MultiLineTextRowHolder extends BaseRowHolder {

	public TextView textLine;

	public MultiLineTextRowHolder(ViewGroup list) {
		super(StringHelper.inflateView(list, R.layout.row_text_multi_line, list, false));
		textLine = (TextView)itemView.findViewById(R.id.text_line);
	}

	public static class MultiLineTextRow extends RowItem {

		public String text;

		public MultiLineTextRow(int viewType, String text) {
			super(viewType);
			this.text = text;
		}

		/**
		 * The string resource is resolved once through AppContext at construction, so the row
		 * keeps plain text rather than the resource id.
		 */
		public MultiLineTextRow(int viewType, int textRes) {
			super(viewType);
			this.text = AppContext.getString(textRes);
		}

	}

}
