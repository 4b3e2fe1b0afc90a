/*
 * Abstract base for a binding with a title, a subtitle and left and right click listeners, plus
 * the icon, button and label views passed to its constructor. MediumTitleContainerBinding drives
 * it as an included layout. It calls the four abstract setters with its own variables and then
 * flushes the binding with executeBindingsOn.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.bravolix.openrecviewapp.core.ui.widget.button.TextButtonView;

public abstract class TextButtonBinding extends ViewDataBinding {
        public String subtitle;
        public String title;
        public View.OnClickListener rightClickListener;
        public View.OnClickListener leftClickListener;
    public final ImageView icon;
    public final TextButtonView button;
    public final TextView label;

    public TextButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon
        , TextButtonView button
        , TextView label
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.button = button;
        this.label = label;
    }

        public abstract void setSubtitle(@Nullable String subtitle);

        public abstract void setTitle(@Nullable String title);

        public abstract void setRightClickListener(@Nullable View.OnClickListener rightClickListener);

        public abstract void setLeftClickListener(@Nullable View.OnClickListener leftClickListener);

}
