/*
 * Shows a grid of stamps, four per row, built on BaseListView. setStampItems replaces the
 * adapter's contents, wrapping each StampItem in a StampViewHolder.Item, and scrolls to the top
 * only when the group id changes. Binding stores each StampItem as a tag on its row and loads its
 * image. onClick reads that tag back and passes the stamp to the registered StampItemListener.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.video.stamp;

import android.content.Context;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import app.legacy.observer.AppContext;
import jp.co.bravolix.openrecviewapp.legacy.ResourceIds;
import app.imageloader.ImageLoader;
import jp.co.bravolix.openrecviewapp.legacy.util.ViewUtils;
import jp.co.bravolix.openrecviewapp.legacy.network.model.StampItem;
import jp.co.bravolix.openrecviewapp.legacy.ui.BaseListView;
import jp.co.bravolix.openrecviewapp.legacy.ui.recycler.RecyclerItem;
import jp.co.bravolix.openrecviewapp.legacy.ui.recycler.RecyclerViewHolder;
import jp.co.bravolix.openrecviewapp.legacy.ui.recycler.viewholder.StampViewHolder;

public class StampListView extends BaseListView implements View.OnClickListener {
    /**
     * Items store a zero-based index into VALUES as their view type, and values()[viewType] maps
     * it back to the constant. For example, STAMP_TYPE (1) is stored as 1 - 1 = 0, and values()[0]
     * gives 1 again.
     */
    static final class StampViewType {
        public static final int STAMP_TYPE = 1;

        private static final int[] VALUES = new int[]{STAMP_TYPE};

        /**
         * get values
         */
        public static int[] values() {
            // Returns a copy, so callers cannot change the shared VALUES array.
            return VALUES.clone();
        }

        protected StampViewType() {
        }
    }

    public interface StampItemListener {
        void onStampClick(StampItem item);
    }

    private long currentGroupId;
    private StampItemListener listener;

    public StampListView(final Context context) {
        this(context, null);
    }

    public StampListView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StampListView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void initialize() {
        super.initialize();

        // -1 marks "no group yet", so the first setStampItems call with any other id counts as a
        // group change and scrolls to the top.
        currentGroupId = -1L;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Four columns per row.
        return new GridLayoutManager(AppContext.getContext(), 4);
    }

    @Override
    public final void destroy() {
        super.destroy();

        // Dropping the listener means clicks after destroy are not forwarded.
        this.listener = null;
    }

    @Override
    public final void refresh() {
        notifyDataChanged();
    }

    public final void setStampItems(final long groupId, final List<StampItem> items) {
        // The list is cleared even when items is null, so passing null empties the grid.
        adapter.items.clear();
        if (items != null) {
            for (StampItem item : items) {
                adapter.add(new StampViewHolder.Item(StampViewType.STAMP_TYPE - 1, item));
            }
        }
        notifyDataChanged();

        // Reloading the same group keeps the scroll position. Switching groups, say from 3 to 5,
        // updates currentGroupId and jumps to the top.
        if (currentGroupId != groupId) {
            currentGroupId = groupId;
            scrollToTop();
        }
    }

    @Override
    public final RecyclerViewHolder onCreateItemViewHolder(final ViewGroup parent, final int viewType) {
        // The stored index must lie inside VALUES. Any index other than 0 would throw
        // ArrayIndexOutOfBoundsException.
        final int type = StampViewType.values()[viewType];
        switch (type) {
            case StampViewType.STAMP_TYPE: {
                StampViewHolder holder = new StampViewHolder(parent);
                holder.row.setOnClickListener(this);
                return holder;
            }
        }
        return null;
    }

    @Override
    public final void onBindItemViewHolder(final RecyclerViewHolder holder, final int position) {
        final RecyclerItem item = adapter.items.get(position);
        final int type = StampViewType.values()[item.viewType];
        switch (type) {
            case StampViewType.STAMP_TYPE: {
                StampViewHolder viewHolder = (StampViewHolder) holder;
                StampViewHolder.Item stampItem = (StampViewHolder.Item) item;
                // This tag is what onClick reads to find the tapped stamp.
                viewHolder.row.setTag(ResourceIds.AppId.tag_item, stampItem.stamp);
                ImageLoader.load(viewHolder.image, stampItem.stamp.getImageUrl(), 0);
                break;
            }
        }
    }

    @Override
    public void onClick(final View v) {
        // Returns early whenever ViewUtils reports the click as blocked.
        if (ViewUtils.isClickBlocked(v)) {
            return;
        }

        final int id = v.getId();
        if (id == ResourceIds.AppId.row_stamp_item) {
            // getTag may return null, for example on a row not yet bound, so both the item and the
            // listener are checked before the callback.
            final StampItem item = ViewUtils.getTag(v, ResourceIds.AppId.tag_item, StampItem.class);
            if (item != null && listener != null) {
                listener.onStampClick(item);
            }
        }
    }

    public void setStampItemListener(final StampItemListener listener) {
        this.listener = listener;
    }
}
