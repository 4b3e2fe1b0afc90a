/*
 * Holds the views of a notification row with an icon, title, subtitle and date, plus the click
 * listener and notification it displays. A subclass fills these fields from the inflated layout
 * and copies the two variables into the views when bindings execute.
 */
package app.notification.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.domain.notification.Notification;

public abstract class ImageItemBaseBinding extends ViewDataBinding {

    public final TextView dateText;

    public final ImageView icon;

    public final TextView title;

    public final TextView subtitle;

    /**
     * Null until the subclass's setVariable assigns it.
     */
    public View.OnClickListener mClickListener;

    public Notification mItem;

    public ImageItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                TextView dateText, Guideline guidelineEnd, Guideline guidelineStart,
                                ImageView icon, FrameLayout line, TextView title, TextView subtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateText = dateText;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
    }
}
