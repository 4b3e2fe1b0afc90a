/*
 * Abstract binding base with no views or variables of its own; it only passes its constructor
 * arguments to ViewDataBinding.
 */
package app.ui.binding4;

import android.view.View;

import androidx.databinding.ViewDataBinding;

abstract public class FrameBaseBinding extends ViewDataBinding {

    public FrameBaseBinding(Object _bindingComponent, View _root, int localFieldCount) {
        super(_bindingComponent, _root, localFieldCount);

    }

}
