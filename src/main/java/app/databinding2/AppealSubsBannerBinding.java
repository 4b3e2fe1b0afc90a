/*
 * Binds six values to a subscription banner layout using a bit mask of pending changes. Each
 * setter stores its value, sets one bit under the object lock, notifies its property id and asks
 * for a rebind. Later, executeBindings() takes and clears the mask and touches only the views
 * whose bit, or the 0x40 full-rebind bit, is set. The light-theme flag picks the text colours,
 * image width, background and whether the action text shows. setVariable() routes the same
 * property ids to the setters.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.base.AppExtensionsKt;
import jp.co.bravolix.openrecviewapp.R;

public class AppealSubsBannerBinding extends AbstractBannerBinding {

    /**
     * Maps the close view's id to slot 7 of the array built by mapBindings(), so that view ends up
     * as closeImage.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.close, 7);
    }

    // views
    public final ConstraintLayout rootLayout;
    public final TextView bodyTextView;
    public final TextView headerTextView;
    public final TextView actionTextView;
    /**
     * Bits: 0x1 title, 0x2 subtitle, 0x4 click listener, 0x8 header, 0x10 body, 0x20 light theme,
     * 0x40 full rebind. The -1 start value is replaced by 0x40 when the constructor calls
     * invalidateAll().
     */
    public long dirtyFlags = -1;

    public AppealSubsBannerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Collects the 8 views of the inflated layout into an array, which the private constructor
        // then casts by slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, VIEW_IDS));
    }

    private AppealSubsBannerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because no observable fields are registered, so onFieldChange() always returns
        // false.
        super(bindingComponent, root, 0,
                (ImageView) bindings[2], (ImageView) bindings[7], (ImageView) bindings[3], (LinearLayout) bindings[1]);
        // Clears the tags that mapBindings() used to locate these views; closeImage was located
        // through VIEW_IDS instead, so it is left as is.
        this.imageView.setTag(null);
        this.iconImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bodyTextView = (TextView) bindings[4];
        this.bodyTextView.setTag(null);
        this.headerTextView = (TextView) bindings[5];
        this.headerTextView.setTag(null);
        this.actionTextView = (TextView) bindings[6];
        this.actionTextView.setTag(null);
        this.bannerLayout.setTag(null);
        // Lets DataBindingUtil.getBinding() find this binding from the root view.
        root.setTag(R.id.dataBinding, this);
        // Marks a full rebind so every view is set on the first executeBindings() pass.
        invalidateAll();
    }

    @Override
    public void setHeaderText(String headerText) {
        this.headerText = headerText;
        synchronized (this) {
            // Sets only the header bit, so the next pass rewrites headerTextView and nothing else
            // unless other bits are pending.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        requestRebind();
    }

    @Override
    public void setSubtitleText(String subtitleText) {
        this.subtitleText = subtitleText;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(45);
        requestRebind();
    }

    @Override
    public void setTitleText(String titleText) {
        this.titleText = titleText;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        requestRebind();
    }

    @Override
    public void setLightTheme(Boolean lightTheme) {
        this.lightTheme = lightTheme;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(66);
        requestRebind();
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(86);
        requestRebind();
    }

    @Override
    public void setBodyText(String bodyText) {
        this.bodyText = bodyText;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(149);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies and resets the mask in one locked step, so a setter that runs during the pass
            // sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String titleText = this.titleText;
        String subtitleText = this.subtitleText;
        View.OnClickListener clickListener = this.clickListener;
        String headerText = this.headerText;
        String bodyText = this.bodyText;
        Boolean lightTheme = this.lightTheme;

        boolean actionTextVisible = false;
        boolean iconImageVisible;
        boolean imageViewVisible;
        // 0x41 means the title changed or a full rebind is pending. A null or empty title gives
        // length 0, so iconImage shows and imageView is gone; "a" gives length 1 and the reverse.
        if ((dirtyFlags & 0x41L) != 0) {
            int titleTextLength = titleText != null ? titleText.length() : 0;
            iconImageVisible = titleTextLength <= 0;
            imageViewVisible = titleTextLength > 0;
        } else {
            imageViewVisible = false;
            iconImageVisible = false;
        }

        int bodyTextColor;
        float imageWidth;
        Drawable bannerBackground;
        int headerTextColor;
        if ((dirtyFlags & 0x60L) != 0) {
            // A null lightTheme unboxes to false, so an unset theme takes the dark branch:
            // base_txt colours, the max width, round_rect_upper2_bg and a visible action text.
            boolean isLightTheme = ViewDataBinding.safeUnbox(lightTheme);
            if ((dirtyFlags & 0x60L) != 0) {
                dirtyFlags |= isLightTheme ? 0x100L : 0x80L;
                dirtyFlags |= isLightTheme ? 0x400L : 0x200L;
                dirtyFlags |= isLightTheme ? 0x1000L : 0x800L;
                dirtyFlags |= isLightTheme ? 0x4000L : 0x2000L;
            }
            headerTextColor = isLightTheme ? ViewDataBinding.getColorFromResource(this.headerTextView, R.color.white) : ViewDataBinding.getColorFromResource(this.headerTextView, R.color.base_txt);
            bodyTextColor = isLightTheme ? ViewDataBinding.getColorFromResource(this.bodyTextView, R.color.white) : ViewDataBinding.getColorFromResource(this.bodyTextView, R.color.base_txt);
            imageWidth = this.imageView.getResources()
                    .getDimension(isLightTheme ? R.dimen.appeal_subs_banner_min_width : R.dimen.appeal_subs_banner_max_width);
            bannerBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.bannerLayout.getContext(),
                    isLightTheme ? R.drawable.chat_frame_background : R.drawable.round_rect_upper2_bg);
            actionTextVisible = !isLightTheme;
        } else {
            bodyTextColor = 0;
            bannerBackground = null;
            imageWidth = 0.0f;
            headerTextColor = 0;
        }

        if ((dirtyFlags & 0x41L) != 0) {
            AppExtensionsKt.setVisibleGone(this.imageView, imageViewVisible);
            // The title string is passed to loadImage() as the image source for imageView.
            AppExtensionsKt.loadImage(this.imageView, titleText, null, null);
            AppExtensionsKt.setVisibleGone(this.iconImage, iconImageVisible);
        }
        // All theme-dependent views are updated together, since one bit covers the whole theme.
        if ((dirtyFlags & 0x60L) != 0) {
            AppExtensionsKt.setLayoutSize(this.imageView, imageWidth, null);
            this.bodyTextView.setTextColor(bodyTextColor);
            this.headerTextView.setTextColor(headerTextColor);
            AppExtensionsKt.setVisibleGone(this.actionTextView, actionTextVisible);
            this.bannerLayout.setBackground(bannerBackground);
        }
        // The subtitle string is handed to setUserIcon() for iconImage.
        if ((dirtyFlags & 0x42L) != 0) {
            AppExtensionsKt.setUserIcon(this.iconImage, subtitleText);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bodyTextView, bodyText);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerTextView, headerText);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // The banner layout gets the listener through setOnSafeClickListener(); a null
            // listener is passed on as is.
            AppExtensionsKt.setOnSafeClickListener(this.bannerLayout, clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first pass, and after any setter until the next
            // pass.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because every test in executeBindings() also includes 0x40,
            // so this single bit covers any pending ones.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids match those each setter notifies; an unknown id returns false and leaves every value
        // unchanged.
        switch (variableId) {
            case 47:
                setTitleText((String) variable);
                return true;
            case 45:
                setSubtitleText((String) variable);
                return true;
            case 86:
                setClickListener((View.OnClickListener) variable);
                return true;
            case 28:
                setHeaderText((String) variable);
                return true;
            case 149:
                setBodyText((String) variable);
                return true;
            case 66:
                setLightTheme((Boolean) variable);
                return true;
        }
        return false;
    }
}
