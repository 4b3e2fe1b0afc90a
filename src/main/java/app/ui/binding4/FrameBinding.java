/*
 * Abstract binding base that declares nothing beyond passing its constructor arguments to
 * ViewDataBinding.
 */
package app.ui.binding4;

import android.view.View;

import androidx.databinding.ViewDataBinding;

abstract public class FrameBinding extends ViewDataBinding {

    public FrameBinding(Object _bindingComponent, View _root, int localFieldCount) {
        super(_bindingComponent, _root, localFieldCount);
    }
}
