/*
 * Binds one MaterialButton to a category and a click listener. setVariable stores either value and
 * marks a dirty bit, and executeBindings, run later, applies only the parts whose bits are set.
 * The button shows the category name after a "#", and clicks go through setOnSafeClickListener.
 * Dirty bits are read and cleared under the object's lock, so a value set while a pass runs is
 * kept for the next pass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.model.category.Category;

import jp.co.bravolix.openrecviewapp.R;

public class ButtonBinding extends ClickableBaseBinding  {
    // views
    @NonNull
    public final com.google.android.material.button.MaterialButton rootButton;

    /**
     * Dirty bits are 0x1 for the click listener, 0x2 for the item and 0x4 for a full refresh. The
     * starting value -1 sets every bit until the constructor's invalidateAll replaces it with 0x4.
     */
    public long mDirtyFlags = -1;

    public ButtonBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The layout has one bound view, the root button, at index 0 of the mapped array.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, null, null);
        this.rootButton = (com.google.android.material.button.MaterialButton) bindings[0];
        this.rootButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 86 selects the click listener and id 22 the category. Any other id returns false, so
        // the caller learns that nothing was stored.
        if (86 == variableId) {
            this.mClickListener = (android.view.View.OnClickListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(86);
            super.requestRebind();
        }
        else if (22 == variableId) {
            this.mItem = (Category) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(22);
            super.requestRebind();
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.String itemName = null;
        Category item = mItem;
        java.lang.String promotionRootButtonJavaLangObjectNullItemName = null;

        // Mask 0x6 means the item changed or a full refresh is due. For example, setting only the
        // item leaves 0x2, which passes this test but fails the 0x5 listener test below. A null
        // item or name yields the text "#null" through string concatenation.
        if ((dirtyFlags & 0x6L) != 0) {

                    if (item != null) {
                        // read item.name
                        itemName = item.getName();
                    }
                    // read "#" + item.name
                    promotionRootButtonJavaLangObjectNullItemName = ("#") + (itemName);
                if ((dirtyFlags & 0x6L) != 0) {
                        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rootButton, promotionRootButtonJavaLangObjectNullItemName);
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
                app.base.AppExtensionsKt.setOnSafeClickListener(this.rootButton, clickListener);
        }
        // batch finished
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
