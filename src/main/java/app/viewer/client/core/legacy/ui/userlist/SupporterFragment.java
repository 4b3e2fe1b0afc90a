/*
 * Shows a paged supporter ranking for one user under a three-tab row. Paging state lives in the
 * fields items, page, endReached and pagingGeneration. dismissLoading rebuilds the adapter rows
 * from that state, and a trailing MORE row calls loadItems when it is bound, so the first load and
 * each next page both start from the list itself. resetPaging clears the state and bumps
 * pagingGeneration, so loadItems callbacks from an earlier tab or refresh are dropped. Tapping a
 * ranking row opens the user detail screen for that user.
 */
package app.viewer.client.core.legacy.ui.userlist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import app.legacy.observer.CoroutineUtils;
import app.viewer.client.core.legacy.ResourceUtil;
import app.network.cache.UserCache;
import app.callback.AsyncCallback;
import app.api.controller.YellRankingRequest;
import app.endpoints.VideoPrefs;
import app.legacy.navigation.BaseRecyclerFragment;
import app.list.rows.BaseRowHolder;
import app.list.rows.RowItem;
import app.chat.viewholder.EmptyHolder;
import app.chat.viewholder.MoreLoadingHolder;
import app.chat.viewholder.TabRowHolder;
import app.chat.viewholder.YellRankingHolder;
import app.account.DebugLog;
import app.account.ViewUtil;

import java.util.ArrayList;
import java.util.List;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException;
import jp.co.bravolix.openrecviewapp.legacy.network.model.User;
import jp.co.bravolix.openrecviewapp.legacy.network.model.YellRankingItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.YellRankingListItem;
import jp.co.bravolix.openrecviewapp.legacy.ui.user.UserDetailActivity;

public class SupporterFragment extends BaseRecyclerFragment implements View.OnClickListener {

    /**
     * Each row's viewType is the ordinal of one of these, and both bindViewHolder and
     * createViewHolder map it back with values()[...], so any other int would throw.
     */
    public enum ViewType {TAB, USER, MORE, EMPTY}

    private static final String TITLE = ResourceUtil.getString(R.string.supporter);

    public String userId;

    /**
     * 推しタブのデータ
     */
    public TabRowHolder.TabRow tabItem;

    /**
     * タブの選択内容が存在しない場合のデータ
     */
    public EmptyHolder.EmptyItem emptyItem;

    /**
     * 追加読み込み時に表示するデータ
     */
    public MoreLoadingHolder.MoreLoadingItem moreItem;

    /**
     * Ranking entries loaded so far for the selected tab, appended page by page; the rows are
     * rebuilt from this list.
     */
    public ArrayList<YellRankingItem> items;

    /**
     * Next page number to request; it is 1 after resetPaging and only advances on a non-null
     * response.
     */
    public int page;

    /**
     * Set when a page comes back empty or flagged last, the response is null, or a request fails.
     * While it is false, a MORE row is shown, and binding that row requests the next page.
     */
    public boolean endReached;

    public YellRankingRequest api;

    /**
     * Counter bumped by every resetPaging. loadItems captures it, and a callback whose captured
     * value differs drops its result; for example, a request sent at generation 3 that returns
     * after a tab switch has made it 4 is ignored.
     */
    private int pagingGeneration;

    /**
     * リロード要求
     */
    @Override
    public boolean canRefresh() {
        // Paging is reset first, so this request starts at page 1 and any response still in flight
        // fails the generation check.
        resetPaging();
        loadItems();
        return true;
    }

    @Override
    public void bindViewHolder(BaseRowHolder holder, int position) {
        RowItem rowItem = adapter.items.get(position);
        switch (ViewType.values()[rowItem.viewType]) {
            case TAB:
                ((TabRowHolder) holder).bindSelectedTab((TabRowHolder.TabRow) rowItem);
                break;
            case USER:
                ((YellRankingHolder) holder).bind((YellRankingHolder.YellRankingRowItem) rowItem);
                break;
            // dismissLoading appends the MORE row only while endReached is false, so these
            // bind-triggered loads stop once the end is reached.
            case MORE:
                // 追加ロード要求
                loadItems();
                break;
            case EMPTY:
                ((EmptyHolder) holder).bind((EmptyHolder.EmptyItem) rowItem, this);
                break;
            default:
                break;
        }
    }

    @Override
    public BaseRowHolder createViewHolder(ViewGroup parent, int viewType) {
        switch (ViewType.values()[viewType]) {
            case TAB:
                TabRowHolder tabHolder = new TabRowHolder(parent);
                // Reselecting the current tab is ignored. Otherwise the index is stored, paging
                // reset and rows rebuilt, leaving only the tab and MORE rows; binding that MORE
                // row then loads page 1 for the new tab.
                tabHolder.populateTabs(getContext(), tabItem, new TabRowHolder.TabSelectListener() {
                    @Override
                    public void onTabSelected(int selectedIndex, TabRowHolder.TabItem tabItem) {
                        // タブ選択変化なしだった場合
                        if (SupporterFragment.this.tabItem.selectedIndex == selectedIndex) {
                            return;
                        }

                        // タブのインデックス保持
                        SupporterFragment.this.tabItem.selectedIndex = selectedIndex;
                        // ページ情報リセット
                        resetPaging();
                        // 再表示
                        dismissLoading();
                    }
                });
                return tabHolder;
            case USER:
                YellRankingHolder yellHolder = new YellRankingHolder(parent);
                // Clicks on ranking rows go to onClick, which reads the row item and the icon view
                // from this view's tags.
                yellHolder.itemView.setOnClickListener(this);
                return yellHolder;
            case MORE:
                // 追加ロード時表示
                return new MoreLoadingHolder(parent);
            case EMPTY:
                return new EmptyHolder(parent);
            default:
                break;
        }
        return null;
    }

    /**
     * 推しをタップ
     */
    @Override
    public void onClick(View v) {
        // Repeated taps in quick succession are dropped.
        if (ViewUtil.isRapidClick(v)) {
            return;
        }

        switch (v.getId()) {
            case R.id.row_yell_ranking_total:
                // 行情報を取得
                YellRankingHolder.YellRankingRowItem rowItem = ViewUtil.getViewTag(v, R.id.tag_item, YellRankingHolder.YellRankingRowItem.class);
                View icon = ViewUtil.getViewTag(v, R.id.tag_user_icon_view, View.class);
                if (rowItem != null) {
                    long recxuserId = rowItem.yell.getUser().getRecxuserId();

                    User user = null;
                    // A user is only resolved for a positive id: a cached user is reused,
                    // otherwise a User holding just the id is built. For an id of 0 or less, user
                    // stays null and no screen is started.
                    if (recxuserId > 0) {
                        user = UserCache.getInstance().usersById.get(recxuserId);
                        if (user == null) {
                            // 最小限の移動用
                            user = new User();
                            user.setUserId(recxuserId);
                        }
                    }
                    // Tab index passed to the detail screen: 1 when there is a user and
                    // VideoPrefs.hasBitrate is false for its id, otherwise 0.
                    int tabSelect = user != null && !VideoPrefs.hasBitrate(user.getUserId()) ? 1 : 0;

                    // ユーザー詳細画面
                    Activity activity = getActivity();
                    if (activity != null && user != null) {
                        Bundle activityOptions = null;
                        Intent intent = new Intent(activity, UserDetailActivity.class);
                        intent.putExtra("extra_user", user);
                        intent.putExtra("extra_tab_select", tabSelect);
                        intent.putExtra("extra_disabled_team", false);
                        // When the icon tag is present, the icon becomes a shared element under
                        // the share_element_icon name; without it, the activity starts with null
                        // options.
                        if (icon != null) {
                            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, new Pair<>(icon, activity.getString(R.string.share_element_icon)));
                            intent.putExtra("extra_share_transition", true);
                            activityOptions = options.toBundle();
                        }
                        activity.startActivity(intent, activityOptions);
                    } else {
                        // Reached when either the activity or the user is null.
                        DebugLog.logFile(UserDetailActivity.TAG, "start error - activity is null!");
                    }
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is dereferenced directly, so the fragment must be created with arguments;
        // a missing extra_id leaves userId null.
        userId = getArguments().getString("extra_id");

        ArrayList<TabRowHolder.TabItem> tabItems = new ArrayList<>();
        tabItems.add(new TabRowHolder.TabItem(ResourceUtil.getString(R.string.this_month), 0));
        tabItems.add(new TabRowHolder.TabItem(ResourceUtil.getString(R.string.last_month), 1));
        tabItems.add(new TabRowHolder.TabItem(ResourceUtil.getString(R.string.total), 2));
        // The values 0, 1 and 2 given to the tabs are what loadItems switches on through
        // getSelectedValue.
        tabItem = new TabRowHolder.TabRow(ViewType.TAB.ordinal(), tabItems);
        emptyItem = new EmptyHolder.EmptyItem(ViewType.EMPTY.ordinal(), R.drawable.img_empty_detail_game_creator_01, R.string.message_empty_supporter);
        moreItem = new MoreLoadingHolder.MoreLoadingItem(ViewType.MORE.ordinal());
        // items must exist before resetPaging, which clears it.
        items = new ArrayList<>();
        resetPaging();
        api = new YellRankingRequest(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Builds the first rows before any data arrives: with items empty and endReached false,
        // that is the tab row plus a MORE row, and binding the MORE row starts the first load.
        dismissLoading();
        return view;
    }

    @Override
    public void dismissLoading() {
        removeLoadingView();

        // 全クリア
        ArrayList<RowItem> rows = adapter.items;
        rows.clear();
        // タブの枠を追加
        rows.add(tabItem);
        int count = items.size();
        // 0件の場合
        if (count <= 0 && endReached) {
            rows.add(emptyItem);
        } else {
            for (YellRankingItem item : items) {
                YellRankingHolder.YellRankingRowItem rowItem = new YellRankingHolder.YellRankingRowItem(ViewType.USER.ordinal(), item);
                rowItem.forceHighlight = true;
                rows.add(rowItem);
            }

            // 続きがある場合
            if (!endReached) {
                rows.add(moreItem);
            }
        }

        notifyAdapterChanged();
    }

    /**
     * タブ内容をリセット
     */
    public final void resetPaging() {
        page = 1;
        endReached = false;
        items.clear();
        // Bumping the generation marks every loadItems request already sent as stale.
        pagingGeneration++;
    }

    public final void loadItems() {
        String period = null;
        // Tab value 0 passes offset 0 to toPeriodParam and value 1 passes -1; value 2 matches no
        // case, so period stays null.
        switch (tabItem.getSelectedValue()) {
            case 0:
                period = CoroutineUtils.toPeriodParam(0);
                break;
            case 1:
                period = CoroutineUtils.toPeriodParam(-1);
                break;
        }
        final int generation = pagingGeneration;
        api.loadYellRanking(null, userId, period, page, new AsyncCallback(new YellRankingListItem[0]) {
            @Override
            public void onSuccess(Object o) {
                if (generation != pagingGeneration) {
                    return;
                }
                YellRankingListItem response = (YellRankingListItem) o;
                // The message and help text are restored on each success because onError may have
                // replaced them with error and retry text.
                emptyItem.message = ResourceUtil.getString(R.string.message_empty_supporter);
                emptyItem.helpText = null;

                if (response != null) {
                    page++;
                    List<YellRankingItem> items = response.getItems();
                    // For example, page 1 returning 20 items without the last flag moves page to 2
                    // and keeps the MORE row; an empty list or isLastCount stops paging.
                    if (items.size() <= 0 || response.isLastCount()) {
                        endReached = true;
                    }
                    SupporterFragment.this.items.addAll(items);
                } else {
                    // A null response ends paging without advancing page.
                    endReached = true;
                }
                dismissLoading();
            }

            @Override
            public void onError(FenronorErrorException error) {
                if (generation != pagingGeneration) {
                    return;
                }
                // Any error ends paging, so no MORE row reappears and nothing is retried until the
                // next reset.
                endReached = true;
                // When items are already shown, they are kept and the error goes to onLoadError
                // instead.
                if (items.size() <= 0) {
                    // 0件の場合は空表示にエラー内容を出す
                    emptyItem.message = error.resolveMessage();
                    emptyItem.helpText = ResourceUtil.getString(R.string.redo);
                } else {
                    onLoadError(error);
                }
                dismissLoading();
            }
        });
    }
}
