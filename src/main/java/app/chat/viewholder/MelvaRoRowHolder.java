/*
 * Inflates the chat rule row and exposes its headline text view and its MelvaRoView so the caller
 * can fill them, since the holder has no bind method of its own. MelvaRoRow carries the view type
 * and the Movie for that row.
 */
package app.chat.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import app.list.rows.BaseRowHolder;
import app.list.rows.RowItem;
import app.strings.StringHelper;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.network.model.Movie;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.chat.MelvaRoView;

public class MelvaRoRowHolder extends BaseRowHolder {

	public TextView headline;
	public MelvaRoView rule;

	public MelvaRoRowHolder(ViewGroup list) {
		super(StringHelper.inflateView(list, R.layout.row_chat_rule, list, false));
		headline = (TextView)itemView.findViewById(R.id.chat_headline);
		rule = (MelvaRoView)itemView.findViewById(R.id.chat_rule);
	}

	public static class MelvaRoRow extends RowItem {

		public Movie movie;

		public MelvaRoRow(int viewType, Movie movie) {
			super(viewType);
			this.movie = movie;
		}

	}

}
