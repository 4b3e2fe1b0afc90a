/*
 * Abstract base holding the nullable height that a subclass binding writes into its layout.
 */
package app.ui.binding4;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class HeightBinding extends ViewDataBinding {

    public Float height;

    public HeightBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

}
