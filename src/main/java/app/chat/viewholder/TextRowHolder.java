/*
 * Displays a text row with an optional left icon, a right side that shows either an icon or a
 * subtitle, an optional end drawable, a selectable background and an enabled state. bindTextRow
 * tags the whole row view with the row's type and with the row itself, so a click handler on
 * itemView can identify it. It then resets and refills each optional part, because holders are
 * recycled between rows.
 */
package app.chat.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.legacy.observer.AppContext;
import app.list.rows.BaseRowHolder;
import app.list.rows.RowItem;
import app.strings.StringHelper;

import jp.co.bravolix.openrecviewapp.R;

public class TextRowHolder extends BaseRowHolder {

	public ImageView icon;
	public TextView text;
	public ImageView rightIcon;
	public TextView rightText;
	public View background;

	public TextRowHolder(ViewGroup list) {
		super(StringHelper.inflateView(list, R.layout.row_text, list, false));
		View v = itemView.findViewById(R.id.row_text);
		icon = (ImageView)itemView.findViewById(R.id.text_icon);
		text = (TextView)itemView.findViewById(R.id.text_text);
		rightIcon = (ImageView)itemView.findViewById(R.id.text_icon_right);
		rightText = (TextView)itemView.findViewById(R.id.text_text_right);
		background = itemView.findViewById(R.id.text_background);
	}

	public void bindTextRow(TextRow r) {
		itemView.setTag(R.id.tag_type, r.type);
		itemView.setTag(R.id.tag_item, r);
		text.setText(r.text);
		if (r.iconRes > 0) {
			icon.setVisibility(View.VISIBLE);
			icon.setImageResource(r.iconRes);
		} else {
			icon.setVisibility(View.GONE);
		}
		// Both right-side views are hidden first, and the icon takes precedence over the subtitle.
		// For example, rightIconRes 0 with subtitle "On" shows the text, while a positive
		// rightIconRes hides any subtitle. An empty subtitle shows nothing.
		rightIcon.setVisibility(View.GONE);
		rightText.setVisibility(View.GONE);
		if (r.rightIconRes > 0) {
			rightIcon.setVisibility(View.VISIBLE);
			rightIcon.setImageResource(r.rightIconRes);
		} else if (!TextUtils.isEmpty(r.subtitle)) {
			rightText.setText(r.subtitle);
			rightText.setVisibility(View.VISIBLE);
		}
		text.setCompoundDrawablesWithIntrinsicBounds(null, null,
			r.endDrawableRes > 0 ? ContextCompat.getDrawable(AppContext.context, r.endDrawableRes) : null, null);
		// The selected and enabled states are set on itemView, while backgroundRes is applied to
		// the separate background view. A disabled row is also faded to 30 percent opacity.
		itemView.setSelected(r.selected);
		background.setBackgroundResource(r.backgroundRes);
		if (r.enabled) {
			itemView.setEnabled(true);
			itemView.setAlpha(1f);
		} else {
			itemView.setEnabled(false);
			itemView.setAlpha(0.3f);
		}
	}

	public static class TextRow extends RowItem {

		public int type;
		public int iconRes;
		public String text;
		public String subtitle;
		public int rightIconRes;
		public int endDrawableRes;
		public boolean selected;
		public boolean enabled;
		public int backgroundRes;

		/**
		 * Resolves textRes to a string through AppContext and delegates to the String form.
		 */
		public TextRow(int viewType, int type, int iconRes, int rightIconRes, int textRes) {
			this(viewType, type, iconRes, rightIconRes, AppContext.getString(textRes));
		}

		/**
		 * A new row starts enabled, with the selector_background drawable. subtitle,
		 * endDrawableRes and selected keep their defaults of null, 0 and false.
		 */
		public TextRow(int viewType, int type, int iconRes, int rightIconRes, String text) {
			super(viewType);
			AppContext.getColor(R.color.press);
			this.type = type;
			this.iconRes = iconRes;
			this.text = text;
			this.rightIconRes = rightIconRes;
			this.backgroundRes = R.drawable.selector_background;
			this.enabled = true;
		}

		public TextRow(int viewType, int type, int iconRes, int rightIconRes, String text, int backgroundRes) {
			super(viewType);
			this.type = type;
			this.iconRes = iconRes;
			this.text = text;
			this.rightIconRes = rightIconRes;
			this.backgroundRes = R.drawable.selector_background;
			this.enabled = true;
		}

	}

}
