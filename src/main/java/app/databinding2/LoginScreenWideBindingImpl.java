/*
 * Mirrors the default login binding for the wide landscape layout, which Android selects when the
 * available width is at least 680dp in landscape. Views are found by id and handed to the shared
 * base class. The one scheduled rebind has no bindings to apply.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.bravolix.openrecviewapp.R;

/**
 * Binding of layout-w680dp-land/activity_login. Nothing is bound, so a rebind only clears the dirty flags.
 */
public class LoginScreenWideBindingImpl extends LoginScreenBinding {

    /**
     * Must keep the default variant's slot numbers, since the constructor casts each slot to the
     * base class's view types.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root; the buttons are found by their ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.closeButton, 1);
        sViewsWithIds.put(R.id.twitterLayout, 2);
        sViewsWithIds.put(R.id.facebookLayout, 3);
        sViewsWithIds.put(R.id.googleLayout, 4);
        sViewsWithIds.put(R.id.yahooLayout, 5);
        sViewsWithIds.put(R.id.emailLoginButton, 6);
        sViewsWithIds.put(R.id.signUpEmailButton, 7);
    }

    @NonNull
    public final View rootLayout;

    public long mDirtyFlags = -1L;

    public LoginScreenWideBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns eight slots: the root first, then each id at its mapped index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private LoginScreenWideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (FrameLayout) bindings[2],
                (FrameLayout) bindings[3], (FrameLayout) bindings[4], (FrameLayout) bindings[5],
                (TextView) bindings[6], (TextView) bindings[7]);
        this.rootLayout = (View) bindings[0];
        this.rootLayout.setTag(null);
        // Lets DataBindingUtil.getBinding recover this binding from the root.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough, since there is nothing to track per variable.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so a variable is never accepted.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so field changes cause no rebinds.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
