/*
 * Inflates the live chat review row and keeps its ok and cancel button views in public fields for
 * the caller to wire up, because the holder attaches no listeners itself. LiveChatReviewRow pairs
 * a view type with the Movie that the row refers to.
 */
package app.chat.viewholder;

import android.view.View;
import android.view.ViewGroup;

import app.list.rows.BaseRowHolder;
import app.list.rows.RowItem;
import app.strings.StringHelper;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.network.model.Movie;

public class LiveChatReviewHolder extends BaseRowHolder {

	public View okButton;
	public View cancelButton;
	public boolean checked;

	public LiveChatReviewHolder(ViewGroup list) {
		super(StringHelper.inflateView(list, R.layout.row_live_chat_review, list, false));
		View layout = itemView.findViewById(R.id.live_chat_review_layout);
		okButton = itemView.findViewById(R.id.live_chat_review_ok);
		cancelButton = itemView.findViewById(R.id.live_chat_review_cancel);
	}

	public static class LiveChatReviewRow extends RowItem {

		public Movie movie;

		public LiveChatReviewRow(int viewType, Movie movie) {
			super(viewType);
			this.movie = movie;
		}

	}

}
