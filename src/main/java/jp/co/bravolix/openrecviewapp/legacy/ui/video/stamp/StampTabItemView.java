/*
 * A tab cell for the stamp picker that inflates its own layout. Callers set the icon from a
 * resource or a URL, tint it, and toggle the selected marker and the new badge. An icon given in
 * XML attributes is applied at construction.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.video.stamp;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.account.ImageUtil;
import app.account.ViewUtil;
import app.legacy.navigation.BaseRelativeView;
import app.legacy.observer.StyleableAttrs;

import jp.co.bravolix.openrecviewapp.R;

import androidx.core.widget.ImageViewCompat;

public class StampTabItemView extends BaseRelativeView {
    public ImageView iconView;
    public View selectedView;
    public View newIconView;

    public StampTabItemView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        inflate(context, attrs);
    }

    private void inflate(Context context, AttributeSet attrs) {
        RelativeLayout.inflate(getContext(), R.layout.view_stamp_tab_item, this);
        iconView = findViewById(R.id.icon);
        selectedView = findViewById(R.id.selected);
        newIconView = findViewById(R.id.new_icon);

        // Only the first attribute of STAMP_TAB_ITEM_VIEW is read, as a drawable. The TypedArray
        // is recycled right after, and a missing icon leaves the layout's own image in place.
        if (attrs != null) {
            final TypedArray attributes = context.obtainStyledAttributes(attrs, StyleableAttrs.STAMP_TAB_ITEM_VIEW);
            Drawable icon = attributes.getDrawable(0);
            attributes.recycle();
            if (icon != null) {
                iconView.setImageDrawable(icon);
            }
        }
    }

    public void setIcon(int resId) {
        iconView.setImageResource(resId);
    }

    public void setIcon(String url) {
        ImageUtil.loadImage(iconView, url, 0);
    }

    /**
     * setChecked and setNew only change the visibility of their marker views. The icon itself is
     * not touched.
     */
    public void setChecked(boolean checked) {
        ViewUtil.setVisible(selectedView, checked);
    }

    public void setTint(ColorStateList colorStateList) {
        ImageViewCompat.setImageTintList(iconView, colorStateList);
    }

    public void setNew(boolean showNew) {
        ViewUtil.setVisible(newIconView, showNew);
    }
}
