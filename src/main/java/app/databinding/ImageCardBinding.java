/*
 * Shows an image card from two plain values. The image URL picks between the loaded image and a
 * placeholder, and a Boolean shows or hides a badge. Nothing is observed: each setter sets a dirty
 * bit (0x1 URL, 0x2 badge) and requests a rebind. executeBindings then updates only the views
 * whose inputs changed, and bit 0x4, set by invalidateAll, refreshes all of them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.R;

import app.base.AppExtensionsKt;

public class ImageCardBinding extends ImageCardBindingBase  {

    /**
     * Gives index 4 of the bindings array to the icon view that is passed to the base constructor.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    /**
     * Starts at -1 until the constructor's invalidateAll sets it to 0x4.
     */
    public long dirtyFlags = -1;

    public final ConstraintLayout rootLayout;
    public final ImageView imageView;
    public final ImageView placeholderView;
    public final ImageView badgeView;

    static {
        viewIndexes.put(R.id.icon, 4);
    }

    public ImageCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: indexes 0 to 3 are the root layout and the three image views, and 4 is the
        // icon.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIndexes));
    }

    private ImageCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed field slots, because both values are plain fields. That is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0, (FrameLayout) bindings[4]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        imageView = (ImageView) bindings[1];
        imageView.setTag(null);
        placeholderView = (ImageView) bindings[2];
        placeholderView.setTag(null);
        badgeView = (ImageView) bindings[3];
        badgeView.setTag(null);

        root.setTag(jp.co.bravolix.openrecviewapp.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 153 and 81 go to the typed setters. An argument of the wrong type fails at the cast
        // with a ClassCastException.
        if (153 == variableId) {
            setImageUrl((java.lang.String) variable);
        }
        else if (81 == variableId) {
            setBadgeVisible((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBadgeVisible(Boolean badgeVisible) {
        this.badgeVisible = badgeVisible;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(81);
        requestRebind();
    }

    @Override
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(153);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String imageUrl = null;
        boolean imageUrlNull = false;
        java.lang.Boolean badgeVisible = null;
        boolean imageUrlNotNull = false;

        imageUrl = this.imageUrl;
        badgeVisible = this.badgeVisible;

        // 0x5 is the URL bit (0x1) plus invalidate (0x4).
        if ((dirtyFlags & 0x5L) != 0) {

                // read imageUrl == null
                imageUrlNull = (imageUrl) == (null);
                // read imageUrl != null
                imageUrlNotNull = (imageUrl) != (null);
        }
        if ((dirtyFlags & 0x5L) != 0) {

                    // Exactly one of image and placeholder stays visible. For example, a null URL
                    // gives imageUrlNotNull false and imageUrlNull true, so the image view is gone
                    // and the placeholder shows.
                    AppExtensionsKt.setUserIcon(this.imageView, imageUrl);
                    AppExtensionsKt.setVisibleGone(this.imageView, imageUrlNotNull);
                    AppExtensionsKt.setVisibleGone(this.placeholderView, imageUrlNull);
        }
        if ((dirtyFlags & 0x6L) != 0) {

                    // 0x6 is the badge bit plus invalidate. badgeVisible is passed boxed, without
                    // safeUnbox, so a null value reaches setVisibleGone unchanged.
                    AppExtensionsKt.setVisibleGone(this.badgeView, badgeVisible);
        }
    }
}
