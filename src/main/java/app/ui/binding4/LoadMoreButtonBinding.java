/*
 * Binds a load-more button to one variable, the click listener with id 105, which is attached
 * through setOnSafeClickListener. The button's stroke color, text and text color use no variable
 * and are applied only on a full rebind. setVariable records a dirty bit and requests a rebind;
 * executeBindings then copies and clears the bits and updates only what changed.
 */
package app.ui.binding4;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.base.AppExtensionsKt;
import app.ui.inset.InsetFrameLayout;
import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.core.ui.widget.button.StrokeButtonView;

public class LoadMoreButtonBinding extends OnClickBinding {

    /**
     * Bit 1 means the listener changed and bit 2 means a full rebind; the constructor's
     * invalidateAll replaces the starting -1 with 2.
     */
    public long dirtyFlags = -1;

    public final ConstraintLayout container;

    public final StrokeButtonView loadMoreButton;

    public LoadMoreButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two views are mapped: slot 0 is the container and slot 1 is the button.
        Object[] bindings = mapBindings(bindingComponent, root, 2, null, null);

        container = (ConstraintLayout) bindings[0];
        container.setTag(null);
        loadMoreButton = (StrokeButtonView) bindings[1];
        loadMoreButton.setTag(null);

        // Lets the data binding library find this binding again from the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock before any view work, so a change
        // arriving mid-pass sets fresh bits for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickable = clickListener;

        // Mask 3 re-attaches the listener when it changed or on a full rebind, and a null listener
        // is passed through unchanged.
        if ((dirtyFlags & 3) != 0) {
            AppExtensionsKt.setOnSafeClickListener(this.loadMoreButton, clickable);
        }
        // Bit 2 is set only by invalidateAll, so this styling runs once per full rebind.
        if ((dirtyFlags & 2) != 0) {
            StrokeButtonView.applyStrokeColor(this.loadMoreButton,
                getColorFromResource(this.loadMoreButton, R.color.frame));
            InsetFrameLayout.ViewBindings.bindText(this.loadMoreButton,
                this.loadMoreButton.getResources().getString(R.string.load_more));
            this.loadMoreButton.setTextColor(getColorFromResource(this.loadMoreButton, R.color.base_txt));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object data) {
        boolean handled = false;
        switch (variableId) {
            // Only id 105 is accepted; every other id returns false.
            case 105:
                clickListener = (View.OnClickListener) data;
                synchronized (this) {
                    dirtyFlags |= 1;
                }
                notifyPropertyChanged(105);
                requestRebind();
                handled = true;
                break;
        }
        return handled;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object o, int switchPrimer) {
        return false;
    }
}
