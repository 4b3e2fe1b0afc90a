/*
 * Abstract base that keeps the thumbnail's two bound values as public fields. The subclass's
 * setVariable writes them and its executeBindings reads them.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.timeline2.Information;

public abstract class ThumbnailBindingBase extends ViewDataBinding {

    public ThumbnailBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);

    }

    public View.OnClickListener clickListener;
    public Information item;
}
