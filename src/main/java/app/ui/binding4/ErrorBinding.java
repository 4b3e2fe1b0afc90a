/*
 * Abstract binding for an error view that wraps an included icon-button binding and holds an
 * enabled flag and a click listener. The two abstract setters are how callers change those two
 * values.
 */
package app.ui.binding4;

import android.view.View;

import androidx.databinding.ViewDataBinding;

abstract public class ErrorBinding extends ViewDataBinding {

    public final IconButtonBinding includedBinding;

    public Boolean enabled;

    public android.view.View.OnClickListener clickListener;

    public ErrorBinding(Object _bindingComponent, View _root, int localFieldCount, IconButtonBinding includedBinding) {
        super(_bindingComponent, _root, localFieldCount);

        this.includedBinding = includedBinding;
    }

    public abstract void setEnabled(final Boolean enabled);

    public abstract void setClickListener(final android.view.View.OnClickListener clickListener);

}
