/*
 * Abstract binding that exposes a single TextView, label, for subclasses to bind into.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleTextBinding extends ViewDataBinding {

    public final TextView label;

    public TitleTextBinding(Object bindingComponent, View root, int localFieldCount, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.label = textView;
    }
}
