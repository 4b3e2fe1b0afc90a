package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.setting.menu.MenuItem2;

public abstract class AbstractSelectorBinding extends ViewDataBinding {

    public static final int DEFAULT_STATE;
    public MenuItem2 item;

    public AbstractSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    static {
        // The condition is constant, so DEFAULT_STATE is always 0 and never View.GONE.
        DEFAULT_STATE = true ? 0 : View.GONE;
    }

    public abstract void setMenuItem(MenuItem2 item);
}
