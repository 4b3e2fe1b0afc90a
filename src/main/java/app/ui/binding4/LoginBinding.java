/*
 * Abstract binding for a login screen that exposes its button, icon, scroll container and message
 * views. It holds an icon drawable, a click listener, a label and an enabled flag, which callers
 * change through the four abstract setters.
 */
package app.ui.binding4;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

abstract public class LoginBinding extends ViewDataBinding {

    public final MaterialButton loginButton;
    public final ImageView iconView;
    public final NestedScrollView scrollView;
    public final TextView messageView;

    public Drawable icon;

    public View.OnClickListener clickListener;

    public String label;

    public Boolean enabled;

    /**
     * The views are fixed at construction, while the four variables stay null until set.
     */
    public LoginBinding(Object _bindingComponent, View _root, int localFieldCount, MaterialButton loginButton, ImageView iconView, LinearLayout login, NestedScrollView scrollView, TextView messageView) {
        super(_bindingComponent, _root, localFieldCount);
        this.loginButton = loginButton;
        this.iconView = iconView;
        this.scrollView = scrollView;
        this.messageView = messageView;
    }

    public abstract void setIcon(final Drawable icon);

    public abstract void setClickListener(final View.OnClickListener clickListener);

    public abstract void setLabel(final String label);

    public abstract void setEnabled(final Boolean enabled);
}
