/*
 * Abstract base holding the two values a clickable stamp-group item binds: the item data and a
 * click listener. Both are public and nullable, and a subclass's setVariable fills them.
 */
package app.ui.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.stamp.selector.fragment.StampGroupViewData;

public abstract class ClickableItemBinding extends ViewDataBinding {
    // variables
    @Nullable
    public StampGroupViewData mItem;
    @Nullable
    public View.OnClickListener mClickListener;

    public ClickableItemBinding(@Nullable Object bindingComponent, @NonNull View root,
          int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }
}
