/*
 * Bottom-sheet strip for choosing a stamp group. It holds a StampTabListView of groups, a history
 * item and a setting item. setStampGroupList makes the first group the one the history item stands
 * for, passes the list on, and then refreshes. Taps on the history item and on list tabs both
 * reach the single StampGroupListener, while the setting item opens stamp settings through
 * VideoPlayerActivity. The setting item is visible only while PremiumStore.isPremium() is true,
 * and this is checked again on every refresh.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.video.stamp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

import jp.co.bravolix.openrecviewapp.legacy.ResourceIds;
import jp.co.bravolix.openrecviewapp.legacy.util.PremiumStore;
import jp.co.bravolix.openrecviewapp.legacy.util.ViewUtils;
import jp.co.bravolix.openrecviewapp.legacy.network.model.StampGroupItem;
import jp.co.bravolix.openrecviewapp.legacy.ui.BaseBottomSheetView;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivity;

public class StampTabView extends BaseBottomSheetView implements View.OnClickListener {

    public interface StampGroupListener {
        void onStampGroupClick(StampGroupItem item);
    }

    private StampGroupItem selectedGroup;
    private StampTabListView listView;
    private StampTabItemView historyItem;
    private StampTabItemView settingItem;
    private StampGroupListener listener;

    public StampTabView(final Context context) {
        this(context, null);
    }

    public StampTabView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StampTabView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(getContext(), ResourceIds.AppLayout.view_stamp_tab, this);

        listView = (StampTabListView) findViewById(ResourceIds.AppId.stamp_tab_list);
        historyItem = (StampTabItemView) findViewById(ResourceIds.AppId.stamp_tab_history);
        historyItem.setOnClickListener(this);

        settingItem = (StampTabItemView) findViewById(ResourceIds.AppId.stamp_tab_setting);
        settingItem.setOnClickListener(this);

        // Premium status is read once here. refresh applies it again so later changes show up.
        ViewUtils.setVisible(settingItem, PremiumStore.isPremium());
    }

    @Override
    public final void destroy() {
        super.destroy();

        this.listener = null;
    }

    @Override
    public final void refresh() {
        ViewUtils.setVisible(settingItem, PremiumStore.isPremium());

        // Tells the tab list adapter to rebind, so selection changes in the groups are redrawn.
        listView.adapter.notifyDataSetChanged();

        // The history item appears only when there is a first group. Its checked state mirrors
        // that group's isSelected().
        if (selectedGroup != null) {
            historyItem.setVisibility(View.VISIBLE);
            historyItem.setChecked(selectedGroup.isSelected());
        } else {
            historyItem.setVisibility(View.GONE);
        }
    }

    public void setStampGroupList(final List<StampGroupItem> list) {
        // For a list [A, B, C], selectedGroup becomes A. A null or empty list gives null, which
        // hides the history item on refresh.
        if (list != null && list.size() > 0) {
            selectedGroup = list.get(0);
        } else {
            selectedGroup = null;
        }

        listView.setStampGroupList(list);

        // Refresh runs after the list view has its data, so the adapter notification and history
        // state match the new list.
        refresh();
    }

    @Override
    public void onClick(View v) {
        if (ViewUtils.isClickBlocked(v)) {
            return;
        }

        final int id = v.getId();
        if (id == ResourceIds.AppId.stamp_tab_history) {
            if (selectedGroup != null && listener != null) {
                // Like the tab callback below, clicks are ignored while no listener is set.
                listener.onStampGroupClick(selectedGroup);
            }
        } else if (id == ResourceIds.AppId.stamp_tab_setting) {
            // The settings screen is opened through VideoPlayerActivity, using the activity this
            // view is shown in.
            VideoPlayerActivity.openStampSetting(getActivity());
        }
    }

    public void setStampTabListener(final StampGroupListener listener) {
        this.listener = listener;
        // Tab-list clicks are wired up only here, so tabs do nothing until this is called. The
        // wrapper reads the outer listener at click time, so once destroy clears it, tab clicks
        // are ignored.
        listView.setStampTabListener(new StampTabListView.StampTabListener() {
            @Override
            public final void onStampGroupSelected(final StampGroupItem item) {
                if (StampTabView.this.listener != null) {
                    StampTabView.this.listener.onStampGroupClick(item);
                }
            }
        });

    }

}
