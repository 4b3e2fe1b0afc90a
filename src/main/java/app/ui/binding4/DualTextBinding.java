/*
 * Abstract base that holds two texts and two click listeners as public variables, which
 * MediumTitleContainerBinding fills in setVariable and forwards to an included layout.
 */
package app.ui.binding4;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DualTextBinding extends ViewDataBinding {
    public String primaryText;
    public android.view.View.OnClickListener primaryClickListener;
    public String secondaryText;
    public android.view.View.OnClickListener secondaryClickListener;

    public DualTextBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
