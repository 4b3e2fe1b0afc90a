/*
 * Base binding whose constructor forwards the component, root view and local field count to
 * ViewDataBinding and stores no view of its own.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameBaseBinding extends ViewDataBinding {

    public FrameBaseBinding(Object bindingComponent, View fh, int localFieldCount, FrameLayout frame) {
        super(bindingComponent, fh, localFieldCount);
    }
}
