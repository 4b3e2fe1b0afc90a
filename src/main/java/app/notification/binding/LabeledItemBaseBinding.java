/*
 * Holds the views of a notification row showing a label and a date, plus the three variables a
 * subclass binds into them: a click listener, the notification and a hidden flag.
 */
package app.notification.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.domain.notification.Notification;

public abstract class LabeledItemBaseBinding extends ViewDataBinding {

    public final TextView dateText;

    public final TextView label;

    public final FrameLayout container;

    public View.OnClickListener mClickListener;

    public Notification mItem;

    /**
     * A primitive, so it reads false until setVariable assigns it.
     */
    public boolean mHidden;

    public LabeledItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  TextView dateText, Guideline guidelineEnd, Guideline guidelineStart,
                                  TextView label, FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateText = dateText;
        this.label = label;
        this.container = container;
    }
}
