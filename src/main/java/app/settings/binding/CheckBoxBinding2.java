/*
 * Abstract binding base that exposes a single CheckBox view, handed in by the subclass constructor
 * and fixed for the binding's lifetime.
 */
package app.settings.binding;

import android.view.View;
import android.widget.CheckBox;

import androidx.databinding.ViewDataBinding;

public abstract class CheckBoxBinding2 extends ViewDataBinding {

    public final CheckBox checkBox;

    public CheckBoxBinding2(Object _bindingComponent, View _root, int _localFieldCount, CheckBox checkBox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
    }
}
