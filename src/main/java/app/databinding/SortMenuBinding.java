package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a sort menu of check items in a container; the check items may be null, the
 * container may not.
 */
public abstract class SortMenuBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    @Nullable
    public final CheckItemBinding mItemAll;
    @Nullable
    public final CheckItemBinding mItemOnlyChannel;
    @NonNull
    public final LinearLayout mContainer;
    @Nullable
    public final CheckItemBinding mItemSortUpDown;
    @Nullable
    public final CheckItemBinding mItemSortMc;
    @Nullable
    public final CheckItemBinding mItemOrderViewers;

    static {
        // DEFAULT_VALUE is 0, set in the static block rather than inline.
        DEFAULT_VALUE = 0;
    }

    public SortMenuBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckItemBinding itemAll, CheckItemBinding itemOnlyChannel, LinearLayout container, CheckItemBinding itemSortUpDown, CheckItemBinding itemSortMc, TextView title, CheckItemBinding itemOrderViewers
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mItemAll = itemAll;
        this.mItemOnlyChannel = itemOnlyChannel;
        this.mContainer = container;
        this.mItemSortUpDown = itemSortUpDown;
        this.mItemSortMc = itemSortMc;
        this.mItemOrderViewers = itemOrderViewers;
    }

}
