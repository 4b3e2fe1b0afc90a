/*
 * Abstract binding base that holds one click listener as a plain field; subclasses decide when it
 * is applied to their views.
 */
package app.settings.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ClickableBinding extends ViewDataBinding {

    public View.OnClickListener clickListener;

    public ClickableBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
