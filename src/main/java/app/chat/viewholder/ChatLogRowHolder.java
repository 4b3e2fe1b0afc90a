/*
 * Inflates one chat log row and colors its message by kind. For system text setOffOutline is
 * passed false and the system chat color is used; for other text it is passed true and the weak
 * text color is used. ChatLogRow carries the message string that bindChatLogRow copies into the
 * view.
 */
package app.chat.viewholder;

import android.content.Context;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import app.list.rows.BaseRowHolder;
import app.list.rows.RowItem;
import app.strings.StringHelper;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.chat.ChatTextView;

public class ChatLogRowHolder extends BaseRowHolder {

	public ChatLogRowHolder(ViewGroup list) {
		super(StringHelper.inflateView(list, R.layout.row_live_chat_log, list, false));
		chatText = itemView.findViewById(R.id.live_chat_log);
	}

	public ChatTextView chatText;

	public void bindChatLogRow(ChatLogRow r, boolean systemText) {
		final Context c = itemView.getContext();
		// The color starts as the weak text color and is replaced only when systemText is true, so
		// both branches share one setTextColor call.
		int color = ContextCompat.getColor(c, R.color.week_txt);
		if (systemText) {
			chatText.setOffOutline(false);
			color = ContextCompat.getColor(c, R.color.system_chat_2);
		} else {
			chatText.setOffOutline(true);
		}
		chatText.setTextColor(color);
		chatText.setText(r.message);
	}

	public static class ChatLogRow extends RowItem {

		public String message;

		public ChatLogRow(int viewType) {
			super(viewType);
		}

	}

}
