/*
 * Abstract binding base that stores the checkbox view supplied by a subclass constructor and
 * passes the other arguments to ViewDataBinding.
 */
package app.settings.binding;

import android.view.View;
import android.widget.CheckBox;

import androidx.databinding.ViewDataBinding;

public abstract class CheckBoxBinding extends ViewDataBinding {
    public final CheckBox attachCheckBox;

    public CheckBoxBinding(Object o, View root, int i, CheckBox attachCheckBox) {
        super(o, root, i);
        this.attachCheckBox = attachCheckBox;
    }
}
