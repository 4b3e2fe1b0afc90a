/*
 * Shows a seven-column grid of reaction icons, loads the reaction list from the public API once
 * the recycler is set up, and reports taps to a ReactionPaletteListener. setUpRecycler creates the
 * API controller and an empty reactions list before it sends the request. The parsed response and
 * this view are handed to ReactionListUpdater through CoroutineUtils.post. refreshItems rebuilds
 * the adapter rows from reactions, and setCaptureReactions copies active flags from another list
 * onto those reactions before rebuilding. Each row stores its item as a view tag so the shared
 * click handler can find the tapped reaction.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.video.reaction;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.legacy.observer.AppContext;
import app.legacy.observer.CoroutineUtils;
import app.callback.AsyncCallback;
import app.api.controller.MultiContextController;
import app.endpoints.ServiceUrls;
import app.legacy.navigation.BaseRecyclerView;
import e.a.a.a.c.a.a.reaction.ReactionListUpdater;
import app.list.rows.BaseRowHolder;
import app.list.rows.RowItem;
import app.ui.widget.states.ParentTouchHelper;
import app.account.ImageUtil;
import app.account.ViewUtil;
import app.strings.StringHelper;

import java.util.ArrayList;
import java.util.List;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException;
import jp.co.bravolix.openrecviewapp.legacy.network.model.ReactionItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.ReactionListItem;

/**
 * Reaction palette view.
 */
public class ReactionPaletteView extends BaseRecyclerView implements View.OnClickListener {

    /**
     * Null until setUpRecycler runs, so refreshItems and setCaptureReactions must not be called
     * before it.
     */
    public List<ReactionItem> reactions;
    public ReactionPaletteListener listener;

    /**
     * Receives every touch event together with the parent view, before normal dispatch.
     */
    public ParentTouchHelper touchHelper = new ParentTouchHelper();

    public MultiContextController apiClient;

    public ReactionPaletteView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public void setUpRecycler() {
        super.setUpRecycler();

        // The controller and the list must exist before getReactions, which uses apiClient at
        // once.
        apiClient = new MultiContextController();
        reactions = new ArrayList<>();
        getReactions();
    }

    private void getReactions() {
        // onSuccess casts the result to ReactionListItem, and onError has an empty body, so a
        // failed request leaves the rows as they were.
        AsyncCallback callback = new AsyncCallback(new ReactionListItem[0]) {
            @Override
            public void onSuccess(Object result) {
                ReactionListItem item = (ReactionListItem) result;
                CoroutineUtils.post(new ReactionListUpdater(ReactionPaletteView.this, item));
            }

            @Override
            public void onError(FenronorErrorException error) {
            }
        };
        // The URL is the public API base followed by the reaction-products path.
        apiClient.enqueue(apiClient.buildRequest(1,
                StringHelper.appendTwo(new StringBuilder(), ServiceUrls.publicApiBaseUrl, "external/api/v5/reaction-products"),
                callback));
    }

    @Override
    public void bindItem(final BaseRowHolder holder, int position) {
        final RowItem item = adapter.items.get(position);
        // viewType holds an ItemType ordinal, which refreshItems sets, so values()[viewType] maps
        // it back; a value outside the enum throws ArrayIndexOutOfBoundsException.
        final ItemType itemType = ItemType.values()[item.viewType];
        switch (itemType) {
            case REACTION:
                ReactionViewHolder reactionHolder = (ReactionViewHolder) holder;
                ReactionViewHolder.ReactionRowItem reactionRowItem = (ReactionViewHolder.ReactionRowItem) item;
                // onClick reads this tag back to find the reaction for the tapped row.
                reactionHolder.itemView.setTag(R.id.tag_item, reactionRowItem);
                ImageUtil.loadImage(
                        reactionHolder.iconView,
                        reactionRowItem.reaction.getReactionFile(), 0);
                // The divider is shown only when the reaction's isReaction flag is set.
                ViewUtil.setVisible(reactionHolder.divider, reactionRowItem.reaction.isReaction());
                break;
            default:
                break;
        }
    }

    @Override
    public BaseRowHolder createItem(final ViewGroup parent, final int viewType) {
        ItemType itemType = ItemType.values()[viewType];
        switch (itemType) {
            case REACTION:
                ReactionViewHolder holder = new ReactionViewHolder(parent);
                // All rows share this view as their click listener, and onClick acts only when the
                // clicked view's id is R.id.row_reaction.
                holder.itemView.setOnClickListener(this);
                return holder;
            default:
                break;
        }

        // Reached only for a view type outside the switch; REACTION, the only constant, always
        // returns a holder.
        return null;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new GridLayoutManager(AppContext.context, 7);
    }

    public void refreshItems() {
        // Rows are rebuilt in the order of reactions, and the whole data set is reported as
        // changed.
        adapter.items.clear();
        for (ReactionItem reaction : reactions) {
            adapter.items.add(new ReactionViewHolder.ReactionRowItem(ItemType.REACTION.ordinal(), reaction));
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        touchHelper.handleTouch(ev, getParent());
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.row_reaction:
                ReactionViewHolder.ReactionRowItem item =
                        ViewUtil.getViewTag(v, R.id.tag_item, ReactionViewHolder.ReactionRowItem.class);
                // A tap is dropped if the tag is missing or no listener has been set.
                if (item != null && listener != null) {
                    listener.onReactionTouch(item.reaction);
                }
                break;
            default:
                break;
        }
    }

    /**
     * For each palette reaction, the first capture entry with an equal id supplies the flag, and
     * no match clears it. Example: palette A, B, C with capture [B true, C false] gives A false, B
     * true, C false. The ReactionItem objects are changed in place, and a capture entry with a
     * null id throws a NullPointerException.
     */
    public void setCaptureReactions(List<ReactionItem> captureReactions) {
        for (ReactionItem reaction : reactions) {
            boolean found = false;
            for (ReactionItem captureReaction : captureReactions) {
                if (captureReaction.getId().equals(reaction.getId())) {
                    found = captureReaction.isReaction();
                    break;
                }
            }
            reaction.setReaction(found);
        }

        refreshItems();
    }

    /**
     * A view-holder showing reaction image.
     */
    public static class ReactionViewHolder extends BaseRowHolder {

        public ImageView iconView;
        public View divider;

        public ReactionViewHolder(ViewGroup parent) {
            // The row_reaction layout is inflated without attaching it to the parent, as
            // RecyclerView requires.
            super(StringHelper.inflateView(parent, R.layout.row_reaction, parent, false));

            iconView = itemView.findViewById(R.id.icon);
            divider = itemView.findViewById(R.id.line);
        }

        public static class ReactionRowItem extends RowItem {

            public ReactionItem reaction;

            public ReactionRowItem(int viewType, final ReactionItem reaction) {
                super(viewType);
                this.reaction = reaction;
            }
        }
    }

    public enum ItemType {
        REACTION,
        ;
    }

    public interface ReactionPaletteListener {
        /** Called when reaction pallet's reaction item touched. */
        void onReactionTouch(ReactionItem item);
    }

    /**
     * Replaces any earlier listener; null stops taps from being reported.
     */
    public void setReactionPaletteListener(ReactionPaletteListener listener) {
        this.listener = listener;
    }
}
