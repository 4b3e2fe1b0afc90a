/*
 * Abstract binding base that holds one click listener field, which LoadMoreButtonBinding reads in
 * executeBindings.
 */
package app.ui.binding4;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class OnClickBinding extends ViewDataBinding {
    public OnClickBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public View.OnClickListener clickListener;
}
