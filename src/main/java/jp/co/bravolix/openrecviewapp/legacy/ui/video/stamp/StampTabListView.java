/*
 * Shows stamp groups as one horizontal row of tabs. setStampGroupList fills the adapter with one
 * StampGroupData row per group. bindItem copies each group's thumbnail, selected flag and new flag
 * into a StampTabItemView and stores the group in the view's tag. The shared click handler reads
 * that tag back and reports the chosen group to the StampTabListener.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.video.stamp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.account.ViewUtil;
import app.legacy.navigation.BaseRecyclerView;
import app.legacy.observer.AppContext;
import app.list.rows.BaseRowHolder;
import app.list.rows.RowItem;
import app.strings.StringHelper;

import java.util.List;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.network.model.StampGroupItem;

public class StampTabListView extends BaseRecyclerView implements View.OnClickListener {

    public StampTabListener tabListener;

    public StampTabListView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public void setUpRecycler() {
        super.setUpRecycler();
    }

    @Override
    public void bindItem(BaseRowHolder holder, int position) {
        RowItem item = adapter.items.get(position);
        // viewType holds a StampTabType ordinal, set by StampGroupData, so values()[viewType] maps
        // it back. The group is kept as a tag so onClick can find it without a position.
        if (StampTabType.values()[item.viewType] == StampTabType.STAMP_GROUP) {
            StampTabViewHolder tabViewHolder = (StampTabViewHolder) holder;
            StampGroupItem stampGroupItem = ((StampGroupData) item).groupItem;
            tabViewHolder.tabItemView.setTag(R.id.tag_item, stampGroupItem);
            tabViewHolder.tabItemView.setIcon(stampGroupItem.getThumbnailUrl());
            tabViewHolder.tabItemView.setChecked(stampGroupItem.isSelected());
            tabViewHolder.tabItemView.setNew(stampGroupItem.isNew());
        }
    }

    @Override
    public BaseRowHolder createItem(ViewGroup parent, int viewType) {
        // Every tab view gets this list as its click listener, so all tab clicks pass through
        // onClick below.
        if (StampTabType.values()[viewType] == StampTabType.STAMP_GROUP) {
            StampTabViewHolder tabViewHolder = new StampTabViewHolder(parent);
            tabViewHolder.tabItemView.setOnClickListener(this);
            return tabViewHolder;
        }
        return null;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Uses the application context from AppContext and lays the tabs out in a single
        // horizontal scrolling row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(AppContext.context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        return layoutManager;
    }

    @Override
    public void onClick(View view) {
        // Clicks that ViewUtil judges too rapid are dropped. A null group from the tag or an unset
        // listener also ends the click with no callback.
        if (ViewUtil.isRapidClick(view)) {
            return;
        }
        if (view.getId() == R.id.stamp_group_tab_item) {
            StampGroupItem stampGroupItem = ViewUtil.getViewTag(view, R.id.tag_item, StampGroupItem.class);
            if (stampGroupItem != null && tabListener != null) {
                tabListener.onStampGroupSelected(stampGroupItem);
            }
        }
    }

    /**
     * Replaces all rows: the list is cleared first, a null list leaves it empty, and groups with a
     * zero or negative ID are skipped. For example, IDs 3, 0 and 7 give two tabs.
     */
    public void setStampGroupList(List<StampGroupItem> data) {
        adapter.items.clear();
        if (data != null) {
            for (StampGroupItem item : data) {
                if (item.getStampGroupId() > 0) {
                    adapter.items.add(new StampGroupData(item));
                }
            }
        }
    }

    public void setStampTabListener(StampTabListener listener) {
        tabListener = listener;
    }

    /**
     * Wraps a group as a row whose view type is the STAMP_GROUP ordinal, the value that bindItem
     * and createItem decode.
     */
    public static class StampGroupData extends RowItem {
        public StampGroupItem groupItem;

        public StampGroupData(StampGroupItem stampGroup) {
            super(StampTabType.STAMP_GROUP.ordinal());
            groupItem = stampGroup;
        }
    }

    /**
     * Inflates row_stamp_group_tab without attaching it to the parent and keeps its tab view, the
     * view whose ID onClick checks.
     */
    public static class StampTabViewHolder extends BaseRowHolder {
        public StampTabItemView tabItemView;

        public StampTabViewHolder(ViewGroup parent) {
            super(StringHelper.inflateView(parent, R.layout.row_stamp_group_tab, parent, false));
            tabItemView = itemView.findViewById(R.id.stamp_group_tab_item);
        }
    }

    public enum StampTabType {
        STAMP_GROUP
    }

    /**
     * The owner implements this to react to a tab tap. It receives the group stored on the tapped
     * view.
     */
    public interface StampTabListener {
        void onStampGroupSelected(StampGroupItem stampGroup);
    }
}
