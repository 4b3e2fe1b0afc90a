/*
 * Shows a four-column grid of yell items that all share one user, and reports a tapped item to a
 * registered listener. setItems rebuilds the adapter list and notifies the base list.
 * onCreateItemViewHolder makes this view the click listener of each row, and onBindItemViewHolder
 * fills the row and stores its item as a tag. onClick reads that tag back to call the listener.
 * The enum ordinal serves as the view type, so creation and binding both map it back through
 * values().
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.video.yell;

import android.content.Context;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import app.legacy.observer.AppContext;
import jp.co.bravolix.openrecviewapp.legacy.R;
import jp.co.bravolix.openrecviewapp.legacy.network.model.UserV5Item;
import jp.co.bravolix.openrecviewapp.legacy.network.model.YellItem;
import jp.co.bravolix.openrecviewapp.legacy.ui.BaseListView;
import jp.co.bravolix.openrecviewapp.legacy.ui.recycler.RecyclerItem;
import jp.co.bravolix.openrecviewapp.legacy.ui.recycler.RecyclerViewHolder;
import jp.co.bravolix.openrecviewapp.legacy.ui.recycler.viewholder.YellViewHolder;
import jp.co.bravolix.openrecviewapp.legacy.ui.recycler.viewholder.YellViewHolder.YellRecyclerItem;
import app.imageloader.ImageLoader;
import jp.co.bravolix.openrecviewapp.legacy.util.NumberFormatter;
import jp.co.bravolix.openrecviewapp.legacy.util.ViewUtils;

public class YellSelectorListView extends BaseListView implements View.OnClickListener {

    /**
     * With a single constant every row has view type 0; new constants must keep this one's ordinal
     * if it is to stay valid.
     */
    enum YellViewType {
        YELL_ITEM,
    }

    private YellItemListener listener;

    public YellSelectorListView(final Context context) {
        this(context, null);
    }

    public YellSelectorListView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YellSelectorListView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final void initialize() {
        super.initialize();
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Four columns per row, built with the application context rather than the view's own
        // context.
        return new GridLayoutManager(
                AppContext.getAppContext(),
                4
        );
    }

    @Override
    public final void refresh() {
        super.refresh();
    }

    public interface YellItemListener {
        void onYellClick(final YellItem yellItem, final UserV5Item user);
    }

    public void setYellItemListener(final YellItemListener listener) {
        this.listener = listener;
    }

    /**
     * Clearing first makes repeated calls replace the rows rather than append. A null list leaves
     * the grid empty but still notifies. The same user, possibly null, goes into every row.
     */
    public final void setItems(final List<YellItem> yells, final UserV5Item user) {
        adapter.items.clear();
        if (yells != null) {
            for (final YellItem yellItem : yells) {
                adapter.add(new YellRecyclerItem(YellViewType.YELL_ITEM.ordinal(), yellItem, user));
            }
        }
        notifyDataChanged();
    }

    @Override
    public final RecyclerViewHolder onCreateItemViewHolder(final ViewGroup parent, final int viewType) {
        // viewType is an enum ordinal, so only values from 0 to the enum size minus one are
        // accepted here; anything else throws before the switch.
        final YellViewType type = YellViewType.values()[viewType];
        switch (type) {
            case YELL_ITEM:
                final YellViewHolder yellViewHolder = new YellViewHolder(parent);
                // Each row's click comes back to onClick on this view, which finds the item
                // through the tag set while binding.
                yellViewHolder.itemLayout.setOnClickListener(this);
                return yellViewHolder;
            default:
                break;
        }
        return null;
    }

    @Override
    public final void onBindItemViewHolder(final RecyclerViewHolder holder, final int position) {
        final RecyclerItem recyclerItem = adapter.items.get(position);
        final YellViewType type = YellViewType.values()[recyclerItem.viewType];
        switch (type) {
            case YELL_ITEM:
                final YellViewHolder YellViewHolder = (YellViewHolder) holder;
                final YellRecyclerItem item = (YellRecyclerItem) recyclerItem;

                // The tag is rewritten on every bind, so a recycled row always reports the item it
                // currently shows.
                YellViewHolder.itemLayout.setTag(R.id.tag_item, item);

                ImageLoader.load(YellViewHolder.thumbnail, item.item.getImageUrl(), 0);
                YellViewHolder.points.setText(NumberFormatter.formatNumber(item.item.getPoints()));
                YellViewHolder.yells.setText(NumberFormatter.formatNumber(item.item.getYells()));
                // Visibility is set in both branches because holders are recycled; with no user
                // the icon is hidden.
                if (item.user != null) {
                    YellViewHolder.userIcon.setVisibility(View.VISIBLE);
                    ImageLoader.loadIcon(YellViewHolder.userIcon, item.user.getIconImageUrl());
                } else {
                    YellViewHolder.userIcon.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(final View v) {
        // Rapid repeat taps are dropped before any tag lookup.
        if (ViewUtils.isDoubleClick(v)) {
            return;
        }

        if (v.getId() == R.id.row_yell_item) {
            // A missing tag or an unset listener turns the tap into a no-op.
            final YellRecyclerItem item = ViewUtils.getTag(v, R.id.tag_item, YellRecyclerItem.class);
            if (item != null && listener != null) {
                listener.onYellClick(item.item, item.user);
            }
        }
    }

}
