/*
 * Inflates a user row with a switch and exposes its image, text, marker and switch views as public
 * fields. The holder has no bind method, so the caller fills these views. UserSwitchRow pairs a
 * User with a checked flag and the view type that selects this holder.
 */
package app.chat.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import app.list.rows.BaseRowHolder;
import app.list.rows.RowItem;
import app.strings.StringHelper;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.network.model.User;

public class UserSwitchRowHolder extends BaseRowHolder {

	public ImageView icon;
	public View liveMark;
	public TextView name;
	public View officialMark;
	public TextView key;
	public Switch toggle;

	public UserSwitchRowHolder(ViewGroup list) {
		super(StringHelper.inflateView(list, R.layout.row_user_switch, list, false));
		icon = (ImageView)itemView.findViewById(R.id.user_icon);
		liveMark = itemView.findViewById(R.id.user_live_mark);
		name = (TextView)itemView.findViewById(R.id.user_name);
		officialMark = itemView.findViewById(R.id.user_official);
		key = (TextView)itemView.findViewById(R.id.user_key);
		toggle = (Switch)itemView.findViewById(R.id.user_switch);
	}

	public static class UserSwitchRow extends RowItem {

		public User user;
		public boolean checked;

		public UserSwitchRow(int viewType, User user, boolean checked) {
			super(viewType);
			this.user = user;
			this.checked = checked;
		}

	}

}
