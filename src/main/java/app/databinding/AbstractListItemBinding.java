/*
 * Base binding for a video list row. It keeps the icon, title, arrow and subtitle views that a
 * subclass passes to the constructor. It also holds the bound VideoItem and a click listener, both
 * left non-final so a subclass's bindings can replace them and read them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.chat.model.VideoItem;

public abstract class AbstractListItemBinding extends ViewDataBinding {
    public final ImageView icon;
    public final TextView title;
    public final ImageView arrow;
    public VideoItem item;
    public View.OnClickListener clickListener;
    public final TextView subtitle;

    public AbstractListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, TextView title, ImageView arrow, ImageView extraImage, TextView subtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.title = title;
        this.arrow = arrow;
        this.subtitle = subtitle;
    }
}
