/*
 * Binds a linear layout holding an Epoxy recycler view and a toolbar found by id. Its only effect
 * on the views is removing the recycler view's item animator on a full refresh. The view-model
 * variable is accepted by setVariable and setViewModel but not stored, so no pass depends on it.
 */
package app.settings.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.setting.menu.MenuViewModel;

import com.airbnb.epoxy.EpoxyRecyclerView;

import jp.co.bravolix.openrecviewapp.R;

public class RecyclerLayoutBinding extends RecyclerToolbarBinding {
    public long dirtyFlags;

    public final LinearLayout rootLayout;

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Maps R.id.toolbar to slot 2 of the array that mapBindings fills, where the constructor
        // casts it to Toolbar.
        sViewsWithIds.put(R.id.toolbar, 2);
    }

    public RecyclerLayoutBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, sViewsWithIds));
    }

    private RecyclerLayoutBinding(DataBindingComponent component, View root, Object[] rootViews) {
        super(component, root, 0, (EpoxyRecyclerView) rootViews[1], (Toolbar) rootViews[2]);
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) rootViews[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Replaces the initial -1 with bit 0x2 and requests a rebind, so the first pass removes
        // the item animator.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long localDirty;
        synchronized (this) {
            localDirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 0x2 is set only by invalidateAll, so this branch runs on full refreshes.
        boolean dirtyForOnScrollListener = (localDirty & 2) != 0;

        if (dirtyForOnScrollListener) {
            // disable item animations
            this.recyclerView.setItemAnimator(null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean handled = true;
        if (155 == variableId) {
            // The value is cast and then dropped; anything that is not a MenuViewModel throws
            // ClassCastException.
            MenuViewModel viewModel = (MenuViewModel) value;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Does nothing; the model is neither stored nor bound.
     */
    @Override
    public void setViewModel(MenuViewModel viewModel) {

    }
}
