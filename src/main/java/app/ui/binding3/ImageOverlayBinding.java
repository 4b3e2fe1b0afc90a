/*
 * Binds a stamp group entry to a framed icon. The frame background marks selection, the icon shows
 * the group's thumbnail, the badge's visibility follows the group's new flag, and clicks on the
 * frame go to the supplied listener. setVariable stores a value in the base-class field, sets a
 * dirty bit under the object's lock and requests a rebind. executeBindings consumes the bits and
 * touches only the views each bit covers.
 */
package app.ui.binding3;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jp.co.bravolix.openrecviewapp.R;

public class ImageOverlayBinding extends ClickableItemBinding {

    // views
    @NonNull
    public final ImageView badge;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final FrameLayout frame;
    /**
     * Bit 0x1 marks the click listener, 0x2 the item and 0x4 a full rebind. The initial all-ones
     * value is replaced by 0x4 in the constructor.
     */
    public long mDirtyFlags = -1L;

    public ImageOverlayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are resolved by tag: the frame at index 0, the icon at 1 and the badge at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ImageOverlayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.frame = (FrameLayout) bindings[0];
        this.frame.setTag(null);
        this.icon = (ImageView) bindings[1];
        this.icon.setTag(null);
        this.badge = (ImageView) bindings[2];
        this.badge.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            case 105 :
                this.mClickListener = (android.view.View.OnClickListener) variable;
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                notifyPropertyChanged(105);
                super.requestRebind();
                break;
            case 22 :
                this.mItem = (app.stamp.selector.fragment.StampGroupViewData) variable;
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                notifyPropertyChanged(22);
                super.requestRebind();
                break;
            default :
                // Any other id is rejected, so the caller learns the variable is not part of this
                // layout.
                variableSet = false;
                break;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        app.stamp.selector.fragment.StampGroupViewData item = mItem;
        boolean itemIsSelected = false;
        app.channel.state.StampGroup itemStampGroup = null;
        int itemIsSelectedFrameResolveColorFrameItemIsSelectedTopBgTransparent = 0;
        boolean itemStampGroupIsNew = false;

        // The 0x6 mask covers an item change or a full rebind. Either one requires re-reading
        // every derived value from the item.
        if ((dirtyFlags & 0x6L) != 0) {


            // A null item leaves both selected and new false. The frame then becomes transparent,
            // the thumbnail binder receives a null stamp group and the badge receives false. A
            // null stamp group alone has the same effect on the icon and badge.
            if ((item) != (null)) {

                // read item.isSelected
                itemIsSelected = item.isSelected();

                // read item.stampGroup
                itemStampGroup = item.getStampGroup();
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (itemIsSelected) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }

            // read item.isSelected ? @color/top_bg : @color/transparent
            itemIsSelectedFrameResolveColorFrameItemIsSelectedTopBgTransparent = getColorFromResource(this.frame, ((itemIsSelected) ? (R.color.top_bg) : (R.color.transparent)));
            if ((itemStampGroup) != (null)) {
                // read item.stampGroup.isNew
                itemStampGroupIsNew = itemStampGroup.isNew();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A new ColorDrawable is created on every item rebind rather than recolouring the
            // existing background.
            this.frame.setBackground(new ColorDrawable(itemIsSelectedFrameResolveColorFrameItemIsSelectedTopBgTransparent));
            app.ui.thumbnail.ThumbnailBinder.bindThumbnail(this.icon, (app.channel.state.StampGroup) itemStampGroup, null);
            app.base.AppExtensionsKt.setVisibleGone(this.badge, itemStampGroupIsNew);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The listener is reapplied only on its own bit or a full rebind, independently of
            // item changes.
            app.base.AppExtensionsKt.setOnSafeClickListener(this.frame, (android.view.View.OnClickListener) clickListener);
        }
    }
}
