/*
 * Binds two texts and two click listeners by forwarding them into an included layout whose binding
 * is a TextButtonBinding. The constructor maps two slots, using sIncludes so that slot 1 holds the
 * included binding, and registers that binding as contained. Invalidation, the pending check and
 * the lifecycle owner all pass through to the included binding. executeBindings copies the changed
 * values into the included binding's setters and then flushes it in the same pass.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.co.bravolix.openrecviewapp.R;

public class MediumTitleContainerBinding extends DualTextBinding {
    /**
     * Layout index 0 includes model_medium_title_linear, whose binding fills slot 1 of the
     * two-slot array built in the constructor.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    @Nullable
    public final app.ui.binding4.TextButtonBinding mboundView01;
    // holder for pending dirty flags
    public long mDirtyFlags = -1L;

    public MediumTitleContainerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, null));
    }

    private MediumTitleContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The included binding arrives already created in slot 1 and is attached with
        // setContainedBinding.
        this.mboundView01 = (app.ui.binding4.TextButtonBinding) bindings[1];
        if (this.mboundView01 != null) {
                setContainedBinding(this.mboundView01);
        }
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        {
            // This binding also counts as pending while the included binding still has work to do.
            if (mboundView01.hasPendingBindings()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is the full-refresh bit. 0x1 marks the primary listener, 0x2 the secondary
            // listener, 0x4 the secondary text and 0x8 the primary text.
            mDirtyFlags = 16L;
        }
        // A full refresh also reaches the included layout.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 107 and 114 are the primary and secondary listeners, and ids 12 and 144 are the
        // secondary and primary texts.
        if (107 == variableId) {
            this.primaryClickListener = (android.view.View.OnClickListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(107);
            super.requestRebind();
        }
        else if (114 == variableId) {
            this.secondaryClickListener = (android.view.View.OnClickListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(114);
            super.requestRebind();
        }
        else if (12 == variableId) {
            this.secondaryText = (String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(12);
            super.requestRebind();
        }
        else if (144 == variableId) {
            this.primaryText = (String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(144);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included binding observes the same lifecycle.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener primaryClickListener = this.primaryClickListener;
        android.view.View.OnClickListener secondaryClickListener = this.secondaryClickListener;
        java.lang.String secondaryText = this.secondaryText;
        java.lang.String primaryText = this.primaryText;

        // The primary text becomes the included title and the secondary text becomes its subtitle.
        // The primary listener goes to the left side and the secondary listener to the right.
        if ((dirtyFlags & 0x18L) != 0) {
            this.mboundView01.setTitle(primaryText);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.mboundView01.setSubtitle(secondaryText);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.mboundView01.setLeftClickListener(primaryClickListener);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.mboundView01.setRightClickListener(secondaryClickListener);
        }
        // Runs the included binding's pending work now, inside this pass, so its views match
        // before this pass returns.
        executeBindingsOn(mboundView01);
    }
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"model_medium_title_linear"},
            new int[] {1},
            new int[] {R.layout.model_medium_title_linear});
    }
}
