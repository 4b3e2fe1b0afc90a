/*
 * Base for a message row binding with one bindable value, text, which subclasses update through
 * setText.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class MessageBindingBase extends ViewDataBinding {
    public String text;

    public MessageBindingBase(Object obj, View view, int id, LinearLayout messageLayout) {
        super(obj, view, id);
    }

    public abstract void setText(String text);
}
