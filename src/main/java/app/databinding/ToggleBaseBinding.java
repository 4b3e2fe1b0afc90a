/*
 * Abstract base for toggle bindings: it holds a mutable checked-change listener and a nullable
 * Boolean checked state for subclasses to bind, and it passes the local field count straight to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ToggleBaseBinding extends ViewDataBinding {


    @Nullable
    public android.widget.CompoundButton.OnCheckedChangeListener checkedListener;
    @Nullable
    public java.lang.Boolean checked;
    public ToggleBaseBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
