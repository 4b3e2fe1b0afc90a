/*
 * Abstract base for bindings that carry a title and a subtitle string, plus a click listener for
 * each, kept in public fields with no setters.
 */
package app.ui.binding4;

import android.view.View;

import androidx.databinding.ViewDataBinding;

abstract public class CommonTextBinding extends ViewDataBinding {

    public String titleText;

    public String subtitleText;

    public View.OnClickListener titleClickListener;

    public View.OnClickListener subtitleClickListener;

    public CommonTextBinding(Object _bindingComponent, View _root, int localFieldCount) {
        super(_bindingComponent, _root, localFieldCount);
    }

}
