/*
 * Abstract binding for a screen with a title text view. It holds back and retry flags, text and
 * background colors, a text size, an icon resource id, the title text and a retry click listener.
 * The eight abstract setters are how callers change those values.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

abstract public class SettingsBinding extends ViewDataBinding {

    public final TextView titleView;

    public Boolean showBack;

    public Integer textColor;

    public String titleText;

    public Boolean showRetry;

    public Integer backgroundColor;

    public Integer textSize;

    public Integer iconResId;

    public android.view.View.OnClickListener retryClickListener;

    /**
     * Only titleView is fixed at construction; the eight variables stay null until set.
     */
    public SettingsBinding(Object _bindingComponent, View _root, int localFieldCount, TextView titleView) {
        super(_bindingComponent, _root, localFieldCount);
        this.titleView = titleView;
    }


    public abstract void setShowBack(final Boolean isFitTop);

    public abstract void setTextColor(final Integer textColor);

    public abstract void setBackgroundColor(final Integer color);

    public abstract void setTitle(final String title);

    public abstract void setTextSize(final Integer textSize);

    public abstract void setIconResId(final Integer iconResId);

    public abstract void setShowRetry(final Boolean isFitTop);

    public abstract void setRetryClickListener(final android.view.View.OnClickListener retryClickListener);

}
