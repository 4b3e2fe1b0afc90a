/*
 * Maps a LinearLayout holding two TextViews, found by the update and delete ids, and hands those
 * views to its base class. It declares no bindable expressions, so executeBindings only clears the
 * dirty flags.
 */
package app.playlist.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.bravolix.openrecviewapp.R;

public class UpdateDeleteBinding extends TextPairBinding  {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Slot 1 is the update view and slot 2 the delete view, while slot 0 is the tagged
        // LinearLayout root.
        viewIdMap.put(R.id.update, 1);
        viewIdMap.put(R.id.delete, 2);
    }
    // views
    @NonNull
    public final LinearLayout layout;

    public UpdateDeleteBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }
    private UpdateDeleteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (delete) is passed before slot 1 (update).
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.layout = (LinearLayout) bindings[0];
        this.layout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used, and it marks a pending pass that does nothing but
                // clear it.
                dirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // With no views to update, the pass only resets the flags so hasPendingBindings turns
        // false.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    /**
     * All bits stay set until the constructor's invalidateAll narrows the value to 0x1.
     */
    public long dirtyFlags = 0xffffffffffffffffL;
}
