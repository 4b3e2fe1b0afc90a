/*
 * Binds a profile row from a Channel item and a click listener held in the base class's public
 * fields. The nickname goes to the name text and the icon's content description, the icon's large
 * URL goes to the icon, and a description derived from the item goes to the description text.
 * setVariable writes the value, sets a dirty bit and schedules a rebind; executeBindings clears
 * the bits and writes only the affected views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ProfileItemBinding extends ItemBaseBinding  {

    @NonNull
    public final android.widget.FrameLayout root;
    /**
     * Starts fully set. 0x4 is the full-rebind bit, and both masks in executeBindings include it.
     */
    public long dirtyFlags = -1L;
    public ProfileItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private ProfileItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 0 is the root, 1 the icon, 2 the name and 3 the description, filling the 4 slots
        // from mapBindings.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.descriptionText.setTag(null);
        this.nameText.setTag(null);
        this.iconView.setTag(null);
        this.root = (android.widget.FrameLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Writes straight into the base fields clickListener (bit 0x1) and item (bit 0x2),
            // which executeBindings reads back. Assigning those fields directly, without
            // setVariable, sets no bit and schedules no rebind.
            if (86 == variableId) {
                this.clickListener = (android.view.View.OnClickListener) variable;
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                notifyPropertyChanged(86);
                requestRebind();
            }
            else if (22 == variableId) {
                this.item = (app.channel.model.Channel) variable;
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String itemIconLargeUrl = null;
        app.channel.model.Channel item = this.item;
        java.lang.String itemNickname = null;
        android.view.View.OnClickListener clickListener = this.clickListener;
        app.domain.resource.ImageUrl itemIcon = null;

        // 0x6 covers an item change or a full rebind. A null item, or an item whose icon is null,
        // leaves the URL null, so setUserIcon receives null in both cases.
        if ((dirtyFlags & 0x6L) != 0) {
                    if (item != null) {
                        // read item.nickname
                        itemNickname = item.getNickname();
                        // read item.icon
                        itemIcon = item.getIcon();
                    }
                    if (itemIcon != null) {
                        // read item.icon.largeUrl
                        itemIconLargeUrl = itemIcon.getLargeUrl();
                    }
        }

        if ((dirtyFlags & 0x6L) != 0) {
                // The third argument of setDescription is null here, and the whole item is passed
                // so the helper picks its own fields.
                app.ui.binding.CaptureBindingsKt.setDescription(this.descriptionText, item, null);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, itemNickname);
                app.base.AppExtensionsKt.setUserIcon(this.iconView, itemIconLargeUrl);
                if (getBuildSdkInt() >= 4) {
                    this.iconView.setContentDescription(itemNickname);
                }
        }
        // 0x5 covers a listener change or a full rebind. A null listener is passed to the root as
        // is.
        if ((dirtyFlags & 0x5L) != 0) {
            this.root.setOnClickListener(clickListener);
        }
    }

    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
