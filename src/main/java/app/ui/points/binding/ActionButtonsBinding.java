/*
 * Declares a binding with five click listeners, one per button. Each listener is held in a public
 * field and set through an abstract setter, which a subclass implements to store the value and
 * schedule a rebind.
 */
package app.ui.points.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActionButtonsBinding extends ViewDataBinding {

    public View.OnClickListener mThirdClickListener;

    public View.OnClickListener mSecondClickListener;

    public View.OnClickListener mFirstClickListener;

    public View.OnClickListener mFifthClickListener;

    public View.OnClickListener mFourthClickListener;

    /**
     * Passes the binding component, root view and count of observed local fields straight to
     * ViewDataBinding.
     */
    public ActionButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setThirdClickListener(View.OnClickListener thirdClickListener);

    public abstract void setSecondClickListener(View.OnClickListener secondClickListener);

    public abstract void setFirstClickListener(View.OnClickListener firstClickListener);

    public abstract void setFifthClickListener(View.OnClickListener fifthClickListener);

    public abstract void setFourthClickListener(View.OnClickListener fourthClickListener);
}
