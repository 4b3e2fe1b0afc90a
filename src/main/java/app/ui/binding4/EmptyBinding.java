/*
 * Abstract base for a binding with no views or variables of its own; it only forwards its
 * arguments to ViewDataBinding.
 */
package app.ui.binding4;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyBinding extends ViewDataBinding {

    public EmptyBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }

}
