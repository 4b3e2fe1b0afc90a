/*
 * Abstract base for a menu layout that keeps a container and five included item bindings, each of
 * which may be null. Subclasses pass the mapped views to the constructor and drive rebinding; the
 * title view is accepted but not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class SortMenuBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    /**
     * These are marked nullable while mContainer is not; RankingMenuBinding checks each one for
     * null before registering it as contained.
     */
    @Nullable
    public final ActionItemBaseBinding mItemAll;
    @Nullable
    public final ActionItemBaseBinding mItemOnlyChannel;
    @NonNull
    public final LinearLayout mContainer;
    @Nullable
    public final ActionItemBaseBinding mItemSortUpDown;
    @Nullable
    public final ActionItemBaseBinding mItemSortMc;
    @Nullable
    public final ActionItemBaseBinding mItemOrderViewers;

    static {
        DEFAULT_VALUE = 0;
    }

    public SortMenuBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ActionItemBaseBinding itemAll, ActionItemBaseBinding itemOnlyChannel, LinearLayout container, ActionItemBaseBinding itemSortUpDown, ActionItemBaseBinding itemSortMc, TextView title, ActionItemBaseBinding itemOrderViewers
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
