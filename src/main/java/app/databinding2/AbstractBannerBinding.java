/*
 * Declares the shared surface of a banner binding: four view references fixed at construction and
 * six bindable values. Each value has an abstract setter that a concrete binding implements to
 * record the value and schedule a rebind.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractBannerBinding extends ViewDataBinding {

    // views
    public final ImageView imageView;
    public final ImageView closeImage;
    public final ImageView iconImage;
    public final LinearLayout bannerLayout;
    // variables
    public String headerText;
    public String subtitleText;
    public View.OnClickListener clickListener;
    public String titleText;
    public String bodyText;
    public Boolean lightTheme;

    /**
     * Passes the binding component, root and local field count straight to ViewDataBinding and
     * keeps the four views. Subclasses therefore resolve those views before calling this
     * constructor.
     */
    public AbstractBannerBinding(Object bindingComponent, View root, int localFieldCount,
                                 ImageView imageView, ImageView closeImage, ImageView iconImage, LinearLayout bannerLayout) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.closeImage = closeImage;
        this.iconImage = iconImage;
        this.bannerLayout = bannerLayout;
    }

    public abstract void setHeaderText(String headerText);

    public abstract void setSubtitleText(String subtitleText);

    public abstract void setTitleText(String titleText);

    public abstract void setLightTheme(Boolean lightTheme);

    public abstract void setClickListener(android.view.View.OnClickListener clickListener);

    public abstract void setBodyText(String bodyText);
}
