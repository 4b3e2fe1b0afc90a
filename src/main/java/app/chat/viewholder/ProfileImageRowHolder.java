/*
 * Inflates the profile image change row and exposes its user icon and text view for the caller to
 * fill. ProfileImageRow holds an int mode and a label string alongside the view type, and this
 * holder reads neither of them itself.
 */
package app.chat.viewholder;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.list.rows.BaseRowHolder;
import app.list.rows.RowItem;
import app.strings.StringHelper;

import jp.co.bravolix.openrecviewapp.R;

public class ProfileImageRowHolder extends BaseRowHolder {

	public ImageView icon;
	public TextView text;

	public ProfileImageRowHolder(ViewGroup list) {
		super(StringHelper.inflateView(list, R.layout.row_profile_image_change, list, false));
		icon = (ImageView)itemView.findViewById(R.id.row_profile_image_change_user_icon);
		text = (TextView)itemView.findViewById(R.id.row_profile_image_change_text);
	}

	public static class ProfileImageRow extends RowItem {

		public int mode;
		public String label;

		public ProfileImageRow(int viewType, int mode, String label) {
			super(viewType);
			this.mode = mode;
			this.label = label;
		}

	}

}
