/*
 * Horizontal list built on BaseRecyclerView. It shows caller-supplied items between spacer rows,
 * optionally followed by a loading row. A Callback creates the item holders, receives item clicks
 * and is told when the loading row binds, each time with selectedItem's view type, or 0 when none
 * is set. setUpRecycler attaches a FlingSnapHelper and builds the shared spacer and loading rows,
 * so it must run before setItems, setDefaultMargin or setMaxJumpPosition. Row kinds are ViewType
 * ordinals, which bindItem and createItem map back with values().
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.recycler.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.legacy.observer.AppContext;
import app.legacy.navigation.BaseRecyclerView;
import app.legacy.navigation.helpers.FlingSnapHelper;
import app.ui.widget.states.ParentTouchHelper;
import app.list.rows.BaseRowHolder;
import app.list.rows.RowItem;
import app.chat.viewholder.HorizontalScrollHolder;
import app.chat.viewholder.LoadingHolder;
import app.chat.viewholder.MarginWidthHolder;
import app.account.ViewUtil;

import java.util.ArrayList;

import jp.co.bravolix.openrecviewapp.R;

public class HorizontalScrollView extends BaseRecyclerView implements View.OnClickListener {

    /**
     * createItemHolder must return a non-null holder, because createItem sets a click listener on
     * the holder's view without a check.
     */
    public interface Callback {
        ItemHolder createItemHolder(ViewGroup parent, int itemType);
        void onItemClick(ItemHolder.Item item, View view, int itemType);
        void onMoreBind(int itemType);
    }

    /**
     * Items store these ordinals as their view types, so reordering the constants changes which
     * branch each row takes.
     */
    public enum ViewType {
        ITEM,
        MORE,
        MARGIN,
    }

    public Callback callback;

    /**
     * The same object is added at both ends of the list, so the first and last spacers always
     * share one width.
     */
    public MarginWidthHolder.MarginWidthItem marginItem;
    /**
     * Reused on every setItems call, where its width is overwritten before it is added.
     */
    public MarginWidthHolder.MarginWidthItem leadingItem;
    public MarginWidthHolder.MarginWidthItem trailingItem;
    public LoadingHolder.LoadingItem moreItem;
    /**
     * Receives every touch along with the parent view before normal dispatch.
     */
    public ParentTouchHelper touchHelper = new ParentTouchHelper();
    /**
     * Set in setUpRecycler. setMaxJumpPosition dereferences it.
     */
    public FlingSnapHelper snapHelper;

    /**
     * Its viewType is the item type passed to every Callback method.
     */
    public HorizontalScrollHolder.HorizontalScrollItem selectedItem;

    public HorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setUpRecycler() {
        super.setUpRecycler();
        FlingSnapHelper helper = new FlingSnapHelper();
        snapHelper = helper;
        // Attach the snap helper to this view's recycler view.
        RecyclerView target = recyclerView;
        RecyclerView attached = helper.recyclerView;
        // Attaching to the same recycler view again is skipped. When the target changes, the old
        // view first loses the helper's scroll and fling listeners.
        if (attached != target) {
            if (attached != null) {
                attached.removeOnScrollListener(helper.scrollListener);
                helper.recyclerView.setOnFlingListener(null);
                helper.recyclerView = null;
            }
            helper.recyclerView = target;
            if (target != null) {
                // Only one fling listener can be set, so a recycler view that already has one is
                // refused with an exception.
                if (target.getOnFlingListener() != null) {
                    throw new IllegalStateException("An instance of OnFlingListener already set.");
                }
                helper.recyclerView.addOnScrollListener(helper.scrollListener);
                helper.recyclerView.setOnFlingListener(helper);
                Context context = helper.recyclerView.getContext();
                // A scroller with decelerating motion is made for this view's context, then the
                // helper snaps to its target view at once.
                helper.scroller = new Scroller(context, new DecelerateInterpolator());
                helper.snapToTargetView();
            }
        }
        // The outer spacer starts at the left_right_0_padding dimension. The leading and trailing
        // spacers start at 0 and get their widths in setItems.
        marginItem = new MarginWidthHolder.MarginWidthItem(
                ViewType.MARGIN.ordinal(), AppContext.getDimension(R.dimen.left_right_0_padding));
        leadingItem = new MarginWidthHolder.MarginWidthItem(ViewType.MARGIN.ordinal(), 0);
        trailingItem = new MarginWidthHolder.MarginWidthItem(ViewType.MARGIN.ordinal(), 0);
        moreItem = new LoadingHolder.LoadingItem(ViewType.MORE.ordinal());
    }

    @Override
    public void bindItem(BaseRowHolder holder, int position) {
        // The casts below rely on each row's viewType matching its class: ITEM rows are Item
        // objects and MARGIN rows are MarginWidthItem objects.
        RowItem item = adapter.items.get(position);
        switch (ViewType.values()[item.viewType]) {
            case ITEM: {
                ItemHolder.Item item2 = (ItemHolder.Item) item;
                ((ItemHolder) holder).setItemTag(item2);
                break;
            }
            case MORE: {
                if (callback != null) {
                    // Nothing is bound into the loading holder itself. Binding that row only
                    // notifies the callback.
                    callback.onMoreBind(selectedItem != null ? selectedItem.viewType : 0);
                }
                break;
            }
            case MARGIN: {
                MarginWidthHolder.MarginWidthItem marginWidthItem = (MarginWidthHolder.MarginWidthItem) item;
                ((MarginWidthHolder) holder).bind(marginWidthItem);
                break;
            }
        }
    }

    @Override
    public BaseRowHolder createItem(ViewGroup parent, int viewType) {
        switch (ViewType.values()[viewType]) {
            case ITEM: {
                // Every item row gets this view as its click listener, and onClick reads back the
                // tag that bindItem sets.
                ItemHolder itemHolder = callback != null
                        ? callback.createItemHolder(parent, selectedItem != null ? selectedItem.viewType : 0)
                        : null;
                itemHolder.itemView.setOnClickListener(this);
                return itemHolder;
            }
            case MORE: {
                return new LoadingHolder(parent);
            }
            case MARGIN: {
                return new MarginWidthHolder(parent);
            }
        }

        return null;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setDefaultMargin(int width) {
        // Changes the shared outer spacer, so both ends change together. Rows already bound are
        // not refreshed here.
        marginItem.width = width;
    }

    /**
     * Margins of 0 or less add no spacer row. Example: three items, leadingMargin 8, tailingMargin
     * 0 and maxFlag false give margin, leading(8), item, item, item, margin, more, which is seven
     * rows. Null or empty items add no spacers at all, leaving only the loading row when maxFlag
     * is false.
     */
    public void setItems(ArrayList<ItemHolder.Item> items, boolean maxFlag, int leadingMargin, int tailingMargin) {
        adapter.items.clear();
        if (items != null && !items.isEmpty()) {
            adapter.items.add(marginItem);
            if (leadingMargin > 0) {
                leadingItem.width = leadingMargin;
                adapter.items.add(leadingItem);
            }
            for (ItemHolder.Item item : items) {
                adapter.items.add(item);
            }
            if (tailingMargin > 0) {
                trailingItem.width = tailingMargin;
                adapter.items.add(trailingItem);
            }
            adapter.items.add(marginItem);
        }
        if (!maxFlag) {
            adapter.items.add(moreItem);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Touches go to touchHelper together with the parent first. Normal dispatch and its return
        // value are unchanged.
        touchHelper.handleTouch(ev, getParent());
        return super.dispatchTouchEvent(ev);
    }

    public HorizontalScrollHolder.HorizontalScrollItem getItem() {
        return selectedItem;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Each call returns a new horizontal LinearLayoutManager built from the application
        // context.
        LinearLayoutManager layoutManager = new LinearLayoutManager(AppContext.context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        return layoutManager;
    }

    @Override
    public void onClick(View view) {
        // Rapid repeat clicks are dropped, and views without an Item tag are ignored.
        if (ViewUtil.isRapidClick(view)) return;
        ItemHolder.Item item = ViewUtil.getViewTag(view, R.id.tag_item, ItemHolder.Item.class);
        if (item != null) {
            if (callback != null) {
                callback.onItemClick(item, view, selectedItem != null ? selectedItem.viewType : 0);
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }


    public void setItem(HorizontalScrollHolder.HorizontalScrollItem item) {
        this.selectedItem = item;
    }

    public void setMaxJumpPosition(int maxJumpPosition) {
        // Clears the jump-limit flag, the offset and the fling scale (set to 1) before storing the
        // new limit.
        FlingSnapHelper helper = snapHelper;
        helper.jumpLimitReached = false;
        helper.flingScale = 1.0F;
        helper.jumpOffset = 0;
        helper.maxJumpPosition = maxJumpPosition;
    }

    /**
     * Base class for holders that callers create. The Item is kept as a view tag under tag_item so
     * that onClick can read it back.
     */
    public static abstract class ItemHolder extends BaseRowHolder {

        public ItemHolder(View itemView) {
            super(itemView);
        }

        public void setItemTag(Item item) {
            itemView.setTag(R.id.tag_item, item);
        }

        public static abstract class Item extends RowItem {
            /**
             * Every Item takes the ITEM ordinal as its view type, which sends it through the ITEM
             * branches in bindItem and createItem.
             */
            public Item() {
                super(ViewType.ITEM.ordinal());
            }
        }
    }
}
