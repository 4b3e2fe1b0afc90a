/*
 * Abstract binding base holding a text-change callback, a title, a maximum length and a subtitle
 * that subclasses read when binding.
 */
package app.settings.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemTextDataBinding extends ViewDataBinding {
    public androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged validator;
    public String title;
    public Integer maxLength;
    public String subtitle;

    public ItemTextDataBinding(Object o, View root, int i) {
        super(o, root, i);
    }
}
