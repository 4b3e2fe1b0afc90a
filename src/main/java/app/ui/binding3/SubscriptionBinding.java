/*
 * Abstract binding that holds a Chapter plan and a Boolean enabled flag; subclasses implement
 * setPlan and setEnabled.
 */
package app.ui.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.chat.model.Chapter;

public abstract class SubscriptionBinding extends ViewDataBinding {

    public static final int NONE = 0;

    public Chapter plan;
    public Boolean enabled;

    public SubscriptionBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setPlan(Chapter chapter);

    public abstract void setEnabled(Boolean flag);
}
