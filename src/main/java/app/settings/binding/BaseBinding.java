/*
 * Common ViewDataBinding parent that adds nothing of its own and passes the constructor arguments
 * straight to the superclass.
 */
package app.settings.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseBinding extends ViewDataBinding {

    public BaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
