/*
 * Shows a thumbnail tile from a click listener and an Information item. The listener goes on the
 * root layout, and the item's title and image URL become the image's content description and a
 * rounded image load with a placeholder. setVariable stores both values directly, sets 0x1 or 0x2
 * and requests a rebind. Nothing is observed, so onFieldChange always returns false, and
 * invalidateAll's 0x4 refreshes everything.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.base.AppExtensionsKt;
import app.timeline2.Information;
import jp.co.bravolix.openrecviewapp.R;

public class ThumbnailBinding extends ThumbnailBindingBase  {

    public long dirtyFlags = -1;

    public final FrameLayout rootLayout;
    public final ImageView imageView;

    public ThumbnailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 the root layout, 1 the image view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private ThumbnailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed field slots, because both inputs are plain fields.
        super(bindingComponent, root, 0);
        rootLayout = (FrameLayout) bindings[0];
        rootLayout.setTag(null);
        imageView = (ImageView) bindings[1];
        imageView.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x4 lies in both masks 0x5 and 0x6, so a full invalidation rebinds the listener
                // and the item.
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
        // Ids 86 and 22 are assigned inline here rather than through setters. Any other id returns
        // false, and a wrong type fails at the cast.
        if (86 == variableId) {
            this.clickListener = (View.OnClickListener) variable;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(86);
            requestRebind();
        }
        else if (22 == variableId) {
            this.item = (Information) variable;
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(22);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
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
        View.OnClickListener clickListener = null;
        java.lang.String titleItemTitle = null;
        java.lang.String itemImageUrl = null;
        Information item = null;

        clickListener = this.clickListener;
        item = this.item;

        // 0x6 is the item bit (0x2) plus invalidate. A null item leaves both the title and the URL
        // null.
        if ((dirtyFlags & 0x6L) != 0) {

                if (item != null) {
                    // read item.title
                    titleItemTitle = item.getTitle();
                    // read item.imageUrl
                    itemImageUrl = item.getImageUrl();
                }
        }
        // 0x5 is the listener bit plus invalidate. A null listener is passed on unchanged.
        if ((dirtyFlags & 0x5L) != 0) {

                    AppExtensionsKt.setOnSafeClickListener(this.rootLayout, clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

                    // The level-4 check gates setContentDescription.
                    if (ViewDataBinding.getBuildSdkInt() >= 4) {
                        this.imageView.setContentDescription(titleItemTitle);
                    }
                    // The corner radius is read from the information_radius dimension on each
                    // bind. The placeholder drawable is loaded through AppCompatResources, which
                    // also inflates vector drawables on older platform levels.
                    AppExtensionsKt.loadRoundedImage(this.imageView, itemImageUrl, this.imageView.getResources().getDimension(R.dimen.information_radius), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.imageView.getContext(), R.drawable.information_placeholder), null);
        }
    }
}
