/*
 * Adds only a click-handler variable on top of ViewDataBinding; the constructor passes its
 * arguments straight to the superclass.
 */
package app.ui.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ClickableBaseBinding extends ViewDataBinding {
    // variables
    public View.OnClickListener clickHandler;

    public ClickableBaseBinding(Object bindingComponent, View fh, int localFieldCount) {
        super(bindingComponent, fh, localFieldCount);
    }
}
