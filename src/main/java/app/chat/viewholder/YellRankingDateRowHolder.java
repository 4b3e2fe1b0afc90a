/*
 * Inflates the yell ranking date row and looks up its yell, message, date, recipient and channel
 * views, leaving all binding to the caller. YellRankingDateRow wraps one YellLogItem together with
 * flags that tell the caller which parts of that item to show.
 */
package app.chat.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.list.rows.BaseRowHolder;
import app.list.rows.RowItem;
import app.strings.StringHelper;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.network.model.YellLogItem;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.chat.ChannelNameView;

public class YellRankingDateRowHolder extends BaseRowHolder {

	public ImageView yellIcon;
	public TextView yellText;
	public TextView message;
	public TextView date;
	public View contentLayout;
	public ImageView yellToUserIcon;
	public TextView yellToUserName;
	public View yellToUserNameLayout;
	public ChannelNameView channelName;

	public YellRankingDateRowHolder(ViewGroup list) {
		super(StringHelper.inflateView(list, R.layout.row_yell_ranking_date, list, false));
		yellIcon = (ImageView)itemView.findViewById(R.id.yell_ranking_date_yell_icon);
		yellText = (TextView)itemView.findViewById(R.id.yell_ranking_date_yell_text);
		message = (TextView)itemView.findViewById(R.id.yell_ranking_date_message);
		date = (TextView)itemView.findViewById(R.id.yell_ranking_date_date);
		contentLayout = itemView.findViewById(R.id.yell_ranking_date_content_layout);
		yellToUserIcon = (ImageView)itemView.findViewById(R.id.yell_ranking_date_yell_to_user_icon);
		yellToUserName = (TextView)itemView.findViewById(R.id.yell_ranking_date_yell_to_user_name);
		yellToUserNameLayout = itemView.findViewById(R.id.yell_ranking_date_yell_to_user_name_layout);
		channelName = (ChannelNameView)itemView.findViewById(R.id.yell_ranking_date_channel_name);
	}

	public static class YellRankingDateRow extends RowItem {

		public YellLogItem yell;
		/**
		 * These flags all start false, because the constructor sets only viewType and yell, so a
		 * caller must turn on each part it wants shown or highlighted.
		 */
		public boolean showYellToUser;
		public boolean showMessage;
		public boolean showChannel;
		public boolean showDate;
		public boolean highlighted;

		public YellRankingDateRow(int viewType, YellLogItem yell) {
			super(viewType);
			this.yell = yell;
		}

	}

}
