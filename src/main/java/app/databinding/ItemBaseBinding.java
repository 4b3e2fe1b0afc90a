/*
 * Abstract base for item rows: it fixes a description TextView, a name TextView and an icon
 * ImageView at construction. It also holds a mutable click listener and a Channel item, which
 * subclasses write in setVariable and read back when binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBaseBinding extends ViewDataBinding {


    @Nullable
    public final android.widget.TextView descriptionText;
    @Nullable
    public final android.widget.TextView nameText;
    @Nullable
    public android.view.View.OnClickListener clickListener;
    @Nullable
    public app.channel.model.Channel item;
    @NonNull
    public final android.widget.ImageView iconView;
    /**
     * _localFieldCount goes straight to ViewDataBinding and sets how many observable slots the
     * subclass can register.
     */
    public ItemBaseBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @Nullable android.widget.TextView DescriptionText
        , @Nullable android.widget.TextView NameText
        , @Nullable android.widget.ImageView IconView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descriptionText = DescriptionText;
        this.nameText = NameText;
        this.iconView = IconView;
    }

}
