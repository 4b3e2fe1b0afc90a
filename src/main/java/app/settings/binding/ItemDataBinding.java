/*
 * Abstract binding base holding a title, a color, a selected flag, an untyped view model and a
 * click listener for subclasses to bind.
 */
package app.settings.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemDataBinding extends ViewDataBinding {
    public String title;
    public Integer colorValue;
    public Boolean selected;
    public Object viewModel;
    public View.OnClickListener clickListener;

    public ItemDataBinding(Object o, View root, int i) {
        super(o, root, i);
    }
}
