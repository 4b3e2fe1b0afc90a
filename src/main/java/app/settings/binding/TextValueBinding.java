/*
 * Abstract binding base holding text and margin values, with setText left for subclasses to
 * implement.
 */
package app.settings.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TextValueBinding extends ViewDataBinding {
    public String text;
    public Integer margin;

    public TextValueBinding(Object o, View root, int i) {
        super(o, root, i);
    }

    public abstract void setText(String text);
}
