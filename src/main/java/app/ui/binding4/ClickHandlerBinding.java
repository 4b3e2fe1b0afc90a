/*
 * Abstract binding base that keeps the ErrorBinding passed to its constructor as viewModel, plus a
 * click listener field for subclasses.
 */
package app.ui.binding4;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ClickHandlerBinding extends ViewDataBinding {
    public final ErrorBinding viewModel;

    public ClickHandlerBinding(Object bindingComponent, View root, int localFieldCount, ErrorBinding viewModel2) {
        super(bindingComponent, root, localFieldCount);
        this.viewModel = viewModel2;
    }

    public View.OnClickListener clickListener;
}
