/*
 * Binds one MaterialButton: its text comes from the model's label, its drawables are tinted with a
 * fixed color resource, and the click listener is attached through setOnSafeClickListener.
 * setVariable stores a variable, raises its dirty bit and schedules a rebind. executeBindings then
 * applies only the bindings whose masks meet the pending bits.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActionButtonBindingImpl extends ActionButtonBinding {

    // views
    @NonNull
    public final com.google.android.material.button.MaterialButton button;

    public ActionButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, holding the root view, which is the button itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private ActionButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.button = (com.google.android.material.button.MaterialButton) bindings[0];
        this.button.setTag(null);
        root.setTag(jp.co.bravolix.openrecviewapp.R.id.dataBinding, this);
        // Field initialisers have already run here, so this replaces the all-ones starting value
        // with the initial-pass bit 0x4. Every mask in executeBindings includes 0x4, so the first
        // pass applies all three bindings.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 86 sets the listener (bit 0x1) and id 22 sets the model (bit 0x2); any other id is
        // ignored and returns false.
        if (86 == variableId) {
            this.mClickListener = (android.view.View.OnClickListener) variable;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(86);
            requestRebind();
        }
        else if (22 == variableId) {
            this.mModel = (app.domain.toast.Toast2) variable;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copy and reset happen under one lock, so a setVariable that runs during the pass leaves
        // its bit set for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.String modelLabelJavaLangObjectNullModelLabel = null;
        app.domain.toast.Toast2 model = mModel;
        app.domain.toast.Toast2 modelJavaLangObjectNullModel = null;

        // 0x6 is model or initial pass. Example: after setVariable(22, m) the flags are 0x2, so
        // only the text is rebound and the tint (0x4) and listener (0x5) are skipped. A null model
        // gives null text.
        if ((dirtyFlags & 0x6L) != 0) {

                modelJavaLangObjectNullModel = (model);
        }
        if ((dirtyFlags & 0x6L) != 0) {

                if (modelJavaLangObjectNullModel != null) {
                    // read model.label
                    modelLabelJavaLangObjectNullModelLabel = modelJavaLangObjectNullModel.getLabel();
                }

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button, modelLabelJavaLangObjectNullModelLabel);
        }
        // The tint uses no variable, so it runs only on the first pass or after invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            e.a.a.a.b.a.binding.BindingAdaptersKt.setDrawableTint(this.button, androidx.databinding.ViewDataBinding.getColorFromResource(button,jp.co.bravolix.openrecviewapp.R.color.week_txt));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            app.base.AppExtensionsKt.setOnSafeClickListener(this.button, clickListener);
        }
    }

    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
