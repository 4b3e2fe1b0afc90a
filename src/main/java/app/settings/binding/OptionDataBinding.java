/*
 * Abstract binding base with public fields for an untyped data object, a title, a color, a click
 * listener and a selected flag.
 */
package app.settings.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class OptionDataBinding extends ViewDataBinding {
    public Object data;
    public String title;
    public Integer colorValue;
    public View.OnClickListener clickListener;
    public Boolean selected;

    public OptionDataBinding(Object o, View root, int i) {
        super(o, root, i);
    }
}
