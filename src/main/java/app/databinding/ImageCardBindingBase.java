/*
 * Abstract base that keeps the image card's two bound values as public fields. Subclasses
 * implement the two setters, which store the values here and schedule a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ImageCardBindingBase extends ViewDataBinding {

    public ImageCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout icon) {
        super(_bindingComponent, _root, _localFieldCount);

    }

    public abstract void setBadgeVisible(java.lang.Boolean badgeVisible);

    public abstract void setImageUrl(java.lang.String imageUrl);

    public java.lang.String imageUrl;
    public java.lang.Boolean badgeVisible;
}
