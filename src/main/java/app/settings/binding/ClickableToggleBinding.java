/*
 * Abstract binding base holding two click listeners and a nullable selected flag as plain fields,
 * for subclasses that drive a pair of buttons.
 */
package app.settings.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ClickableToggleBinding extends ViewDataBinding {

    public View.OnClickListener firstClickListener;
    public View.OnClickListener secondClickListener;
    public Boolean selected;

    public ClickableToggleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
