/*
 * A single bottom-navigation tab made of an icon, a label and a badge that starts hidden. The
 * constructor reads its look from XML attributes once: label text, normal and active label
 * colours, and normal and active icon resources. The colours fall back to two app colours.
 * TopBottomNavigationView calls setActive, which animates a slight scale change and swaps the
 * colour and icon when the animation ends. setBadgeCount shows a positive count or hides the
 * badge.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.top;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.legacy.observer.AppContext;
import jp.co.bravolix.openrecviewapp.legacy.ResourceIds;

public class TopBottomNavigationItem extends LinearLayout {

	/**
	 * Fallback colours used when there are no attributes or a colour attribute is missing; they
	 * are read once, when the class loads.
	 */
	private static final int DEFAULT_COLOR = AppContext.getColor(ResourceIds.AppColor.color_7e);
	private static final int PRESSED_COLOR = AppContext.getColor(ResourceIds.AppColor.press);

	private ImageView iconView;
	private TextView textView;
	private TextView badgeView;

	private int textColor;
	private int activeTextColor;
	private int iconResId;
	private int activeIconResId;

	/**
	 * The last requested state, so repeated setActive calls with the same value do nothing.
	 */
	private boolean selected;

	public TopBottomNavigationItem(Context context) {
		this(context, null);
	}

	public TopBottomNavigationItem(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public TopBottomNavigationItem(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		inflate(getContext(), ResourceIds.AppLayout.top_bottom_navigation_item, this);

		iconView = findViewById(ResourceIds.AppId.icon);
		textView = findViewById(ResourceIds.AppId.text);
		badgeView = findViewById(ResourceIds.AppId.badge);
		badgeView.setVisibility(GONE);

		textColor = DEFAULT_COLOR;
		activeTextColor = PRESSED_COLOR;

		CharSequence text = null;

		if (attrs != null) {
			TypedArray a = getContext().obtainStyledAttributes(attrs, ResourceIds.AppStyleable.BottomNavigationItem);
			text = a.getString(ResourceIds.AppStyleable.BottomNavigationItem_text);
			textColor = a.getColor(ResourceIds.AppStyleable.BottomNavigationItem_text_color, DEFAULT_COLOR);
			activeTextColor = a.getColor(ResourceIds.AppStyleable.BottomNavigationItem_active_text_color, PRESSED_COLOR);
			// Missing icon attributes give 0, and with no attributes at all the fields stay 0;
			// setImageResource(0) leaves the icon empty.
			iconResId = a.getResourceId(ResourceIds.AppStyleable.BottomNavigationItem_icon_id, 0);
			activeIconResId = a.getResourceId(ResourceIds.AppStyleable.BottomNavigationItem_active_icon_id, 0);
			// The TypedArray must be recycled only after every attribute above has been read.
			a.recycle();
		}

		textView.setText(text);
		textView.setTextColor(textColor);
		iconView.setImageResource(iconResId);

		selected = false;
	}

	final void setActive(boolean active) {
		if (selected != active) {
			selected = active;

			// A selected tab grows by 5% (1.05); deselecting returns it to its normal size.
			float scale = selected ? 1.05f : 1.0f;

			animate()
					.scaleX(scale)
					.scaleY(scale)
					.setDuration(100)
					.setListener(new AnimatorListenerAdapter() {
						@Override
						public void onAnimationEnd(Animator animation) {
							super.onAnimationEnd(animation);
							// This reads the field selected at the moment the animation ends, not
							// the value when it started. If the state flips again within the 100
							// ms, the final colour and icon match the latest call.
							textView.setTextColor(selected ? activeTextColor : textColor);
							iconView.setImageResource(selected ? activeIconResId : iconResId);
						}
					});
		}
	}

	public void setBadgeCount(int count) {
		// Zero or negative counts hide the badge rather than showing "0".
		if (count > 0) {
			badgeView.setText(String.valueOf(count));
			badgeView.setVisibility(VISIBLE);
		} else {
			badgeView.setVisibility(GONE);
		}
	}
}
