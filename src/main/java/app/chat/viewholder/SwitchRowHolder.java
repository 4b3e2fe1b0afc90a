/*
 * Renders a labelled toggle row with optional left and right icons, an optional end drawable on
 * the title and an enabled state. bindSwitchRow copies a SwitchRow onto the recycled views and
 * tags the Switch with the row's tagType and with the row itself, so a listener on the toggle can
 * tell which setting it belongs to. Each optional part is reset in its else branch, because a
 * holder can be reused for a different row.
 */
package app.chat.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.legacy.observer.AppContext;
import app.list.rows.BaseRowHolder;
import app.list.rows.RowItem;
import app.strings.StringHelper;

import jp.co.bravolix.openrecviewapp.R;

public class SwitchRowHolder extends BaseRowHolder {

	public TextView text;
	public Switch toggle;
	public ImageView leftIcon;
	public ImageView rightIcon;

	public SwitchRowHolder(ViewGroup list) {
		super(StringHelper.inflateView(list, R.layout.row_switch, list, false));
		text = (TextView)itemView.findViewById(R.id.switch_text);
		toggle = (Switch)itemView.findViewById(R.id.switch_switch);
		rightIcon = (ImageView)itemView.findViewById(R.id.switch_right_icon);
		leftIcon = (ImageView)itemView.findViewById(R.id.switch_left_icon);
	}

	public void bindSwitchRow(SwitchRow r) {
		text.setText(r.title);
		toggle.setTag(R.id.tag_type, r.tagType);
		toggle.setTag(R.id.tag_item, r);
		toggle.setChecked(r.checked);
		// A resource id of 0 means no icon. Clearing the image as well as hiding the view keeps a
		// recycled holder from holding the previous row's icon.
		if (r.rightIconRes != 0) {
			rightIcon.setVisibility(View.VISIBLE);
			rightIcon.setImageResource(r.rightIconRes);
		} else {
			rightIcon.setVisibility(View.GONE);
			rightIcon.setImageResource(0);
		}
		if (r.leftIconRes != 0) {
			leftIcon.setVisibility(View.VISIBLE);
			leftIcon.setImageResource(r.leftIconRes);
		} else {
			leftIcon.setVisibility(View.GONE);
			leftIcon.setImageResource(0);
		}
		// A positive endDrawableRes puts that drawable on the title's right edge; any other value
		// clears the right compound drawable.
		text.setCompoundDrawablesWithIntrinsicBounds(null, null,
			r.endDrawableRes > 0 ? ContextCompat.getDrawable(AppContext.context, r.endDrawableRes) : null, null);
		// A disabled row disables only the toggle and fades the whole row to 30 percent opacity.
		if (r.enabled) {
			toggle.setEnabled(true);
			itemView.setAlpha(1f);
		} else {
			toggle.setEnabled(false);
			itemView.setAlpha(0.3f);
		}
	}

	public static class SwitchRow extends RowItem {

		public int tagType;
		public String title;
		public int leftIconRes;
		public boolean checked;
		public int rightIconRes;
		public int endDrawableRes;
		public boolean enabled;

		/**
		 * In this form both icons start at 0, so bindSwitchRow hides them, and endDrawableRes
		 * keeps the default 0.
		 */
		public SwitchRow(int viewType, int tagType, String title, boolean checked) {
			super(viewType);
			this.tagType = tagType;
			this.title = title;
			this.checked = checked;
			leftIconRes = 0;
			rightIconRes = 0;
			enabled = true;
		}

		/**
		 * imageRes becomes the left icon, and 0 is passed for the right icon.
		 */
		public SwitchRow(int viewType, int tagType, int titleRes, int imageRes, boolean checked) {
			this(viewType, tagType, titleRes, imageRes, 0, checked);
		}

		public SwitchRow(int viewType, int tagType, int titleRes, int leftRes, int rightRes, boolean checked) {
			super(viewType);
			this.tagType = tagType;
			title = AppContext.getString(titleRes);
			leftIconRes = leftRes;
			this.checked = checked;
			rightIconRes = rightRes;
			enabled = true;
		}

	}

}
