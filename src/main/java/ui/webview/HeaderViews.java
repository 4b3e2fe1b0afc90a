/*
 * Groups four header views, a main icon, left and right icons and a text label, taken from a
 * ConstraintLayout so that callers can reach all of them through one object.
 */
package ui.webview;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class HeaderViews {
    public final ImageView iconView;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final TextView label;

    public HeaderViews(ConstraintLayout layout, ImageView iconView2, ImageView leftIcon2,
                       ImageView rightIcon1, TextView label1) {
        this.iconView = iconView2;
        this.leftIcon = leftIcon2;
        this.rightIcon = rightIcon1;
        this.label = label1;
    }
}
