/*
 * Shows the account's push notification settings as one recycler list: app-level switches loaded
 * from the push-setting endpoint, followed by per-channel notification toggles for followed users
 * held in FollowRegistry. loadPushSettings fetches the settings into pushSettings, and
 * dismissLoading then rebuilds every row from that field and the registry. Each row's viewType is
 * a NotificationItemType ordinal, which createViewHolder and bindViewHolder turn back into a
 * holder kind. Toggles on either kind of row reach onCheckedChanged: channel toggles call
 * followApi.updateNotification, while app switches change pushSettings in place, post the whole
 * list back and record selectedIndex for PushUpdateCallback. onCreate must run before any rebuild
 * or bind, because it creates the shared row items and both controllers.
 */
package app.follow.callback;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.FragmentActivity;

import app.endpoints.ServiceUrls;
import app.endpoints.VideoPrefs;
import app.network.cache.FollowRegistry;
import app.network.cache.UserEntry;
import app.callback.AsyncCallback;
import app.api.controller.FollowController;
import app.api.controller.FollowListParser;
import app.core.client.main.legacy.network.controller.PushApiController;
import app.legacy.navigation.BaseRecyclerFragment;
import app.list.rows.BaseRowHolder;
import app.list.rows.RowItem;
import app.chat.viewholder.DividerHolder;
import app.chat.viewholder.MarginHeightHolder;
import app.chat.viewholder.MoreLoadingHolder;
import app.chat.viewholder.SwitchRowHolder;
import app.chat.viewholder.TitleHeaderHolder;
import app.chat.viewholder.UserSwitchRowHolder;
import app.account.DebugLog;
import app.account.ImageUtil;
import app.account.ViewUtil;

import app.strings.StringHelper;

import java.util.List;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException;
import jp.co.bravolix.openrecviewapp.legacy.network.model.FollowListItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.PushItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.PushSettingItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.PushSettingListItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.User;
import jp.co.bravolix.openrecviewapp.legacy.ui.setting.account.notification.NotificationSettingActivity;
import jp.co.bravolix.openrecviewapp.legacy.ui.user.UserDetailActivity;

import org.json.JSONArray;
import org.json.JSONObject;

public class NotificationSettingFragment extends BaseRecyclerFragment
    implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    /**
     * Takes no arguments; all setup happens in onCreate.
     */
    public static NotificationSettingFragment newInstance() {
        return new NotificationSettingFragment();
    }

    /**
     * The app switch at this position acts as a master: dismissLoading enables later switches only
     * while it is active, and PushUpdateCallback rebuilds the list on success only when this
     * position was toggled.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * Each constant's ordinal is stored as a row's viewType and mapped back with
     * values()[viewType], so every RowItem built here must use an ordinal of this enum.
     */
    public enum NotificationItemType {
        SWITCHER,
        MARGIN,
        HEADER_TITLE,
        USER,
        DIVIDER,
        MORE_LOADING,
    }

    /**
     * One instance is added to adapter.items at several positions; dismissLoading inserts the same
     * marginItem object up to six times.
     */
    public MarginHeightHolder.MarginHeightItem marginItem;

    public TitleHeaderHolder.TitleHeaderItem headerItem;

    public DividerHolder.DividerItem dividerItem;

    public MoreLoadingHolder.MoreLoadingItem loadingItem;

    /**
     * Both controllers are created in onCreate with this fragment and queue every request this
     * screen makes.
     */
    public PushApiController pushApi;
    public FollowController followApi;

    /**
     * While false, dismissLoading appends loadingItem, and binding that row fetches another page
     * of follows.
     */
    public boolean isLastPage;
    /**
     * Null until the first successful load; onCheckedChanged and PushUpdateCallback look up items
     * in it by position.
     */
    public PushSettingItem pushSettings;

    /**
     * Page number sent with the next follows request; canRefresh and onCreate reset it to 1.
     */
    public int page;

    /**
     * Written just before a save is sent, so PushUpdateCallback knows which item to revert or
     * whether to rebuild.
     */
    public int selectedIndex;

    /**
     * Resets paging and starts a fresh settings load, whose success rebuilds the list; it returns
     * false in every case.
     */
    @Override
    public boolean canRefresh() {
        isLastPage = false;
        page = 1;
        loadPushSettings();
        return false;
    }

    /**
     * Rebuilds the whole list. With app items [A, B, C] and two followed users, rows are: margin,
     * A, margin, B, C, margin, divider, margin, header, user1, user2, margin, then loading while
     * isLastPage is false.
     */
    @Override
    public void dismissLoading() {
        removeLoadingView();

        // Clearing first lets this method run after every load or save without duplicating rows.
        adapter.items.clear();

        if (pushSettings != null) {
            // Carries the first switch's state to every later row; if A is off, B and C are added
            // with enabled false.
            boolean isActive = true;
            int i = 0;
            for (PushItem item : pushSettings.getApplication()) {
                SwitchRowHolder.SwitchRow row =
                    new SwitchRowHolder.SwitchRow(NotificationItemType.SWITCHER.ordinal(), i, item.getDisplayName(),
                        item.isActive());

                // Only the first switch gets a margin on both sides, setting it apart from the
                // rest.
                if (i == DEFAULT_INDEX) {
                    isActive = item.isActive();
                    adapter.items.add(marginItem);
                    adapter.items.add(row);
                    adapter.items.add(marginItem);
                } else {
                    row.enabled = isActive;
                    adapter.items.add(row);
                }
                i++;
            }
        }

        adapter.items.add(marginItem);

        // The channel section appears only when the registry has entries, and entries whose user
        // is not followed are skipped, so the header can show with no user rows under it.
        List<UserEntry> liveItems = FollowRegistry.getInstance().items;
        if (liveItems.size() > 0) {
            adapter.items.add(dividerItem);
            adapter.items.add(marginItem);
            adapter.items.add(headerItem);

            for (UserEntry entry : liveItems) {
                if (entry.getUser().isFollow()) {
                    // The row's checked state comes from entry.follow, not from the user object.
                    adapter.items.add(
                        new UserSwitchRowHolder.UserSwitchRow(NotificationItemType.USER.ordinal(), entry.getUser(),
                            entry.follow));
                }
            }
            adapter.items.add(marginItem);
        }
        // Kept as the last row, so scrolling to the end binds it and starts the next page request.
        if (!isLastPage) {
            adapter.items.add(loadingItem);
        }
        notifyAdapterChanged();
    }

    @Override
    public void bindViewHolder(BaseRowHolder holder, int row) {
        // The row index maps directly into adapter.items, which dismissLoading fills in display
        // order.
        RowItem item = adapter.items.get(row);

        MarginHeightHolder.MarginHeightItem marginItem;
        SwitchRowHolder.SwitchRow switchRowItem;
        TitleHeaderHolder.TitleHeaderItem titleItem;
        UserSwitchRowHolder.UserSwitchRow mUserSwitchRowItem;

        // DIVIDER has no case here, so divider holders get nothing bound beyond their creation.
        switch (NotificationItemType.values()[item.viewType]) {
            case MARGIN:
                marginItem = (MarginHeightHolder.MarginHeightItem) item;
                ((MarginHeightHolder) holder).bind(marginItem);
                break;
            case SWITCHER:
                switchRowItem = (SwitchRowHolder.SwitchRow) item;
                ((SwitchRowHolder) holder).bindSwitchRow(switchRowItem);
                break;
            case HEADER_TITLE:
                titleItem = (TitleHeaderHolder.TitleHeaderItem) item;
                ((TitleHeaderHolder) holder).bind(titleItem);
                break;
            case USER:
                mUserSwitchRowItem = (UserSwitchRowHolder.UserSwitchRow) item;
                UserSwitchRowHolder mUserSwitchRowHolder = (UserSwitchRowHolder) holder;
                // The tags let onClick and onCheckedChanged recover the row item and icon from the
                // view alone, since holders are reused for different users.
                mUserSwitchRowHolder.itemView.setTag(R.id.tag_item, mUserSwitchRowItem);
                mUserSwitchRowHolder.itemView.setTag(R.id.tag_user_icon_view, mUserSwitchRowHolder.icon);
                mUserSwitchRowHolder.toggle.setTag(R.id.tag_item, mUserSwitchRowItem);
                ImageUtil.loadChannelIcon(mUserSwitchRowHolder.icon, mUserSwitchRowItem.user.getUserIcon());
                ViewUtil.setVisible(mUserSwitchRowHolder.liveMark, mUserSwitchRowItem.user.isLive());
                mUserSwitchRowHolder.name.setText(mUserSwitchRowItem.user.getUserName());
                ViewUtil.setVisible(mUserSwitchRowHolder.officialMark, mUserSwitchRowItem.user.isOfficial());
                mUserSwitchRowHolder.key.setText(mUserSwitchRowItem.user.getUserKey());
                // An empty user key hides its text view instead of leaving a blank line.
                ViewUtil.setVisible(mUserSwitchRowHolder.key, !TextUtils.isEmpty(mUserSwitchRowItem.user.getUserKey()));
                // The tag is set on the toggle before this call, so if setChecked fires
                // onCheckedChanged it reads this row, finds checked equal to isChecked and sends
                // nothing.
                mUserSwitchRowHolder.toggle.setChecked(mUserSwitchRowItem.checked);
                break;
            case MORE_LOADING:
                // Reaching the loading row requests the next page of follows
                AsyncCallback followListCallback = new FollowListCallback(this);
                // Builds the current user's follows URL on the base URL, then adds the page
                // parameter.
                Uri.Builder builder = StringHelper.appendToUriBuilder(new StringBuilder(), ServiceUrls.baseUrl,
                    "api/v5/users/me/follows");
                builder.appendQueryParameter("page", Integer.toString(page));
                String followsUrl = builder.build().toString();
                // The parser is given the controller and the page number this request asks for.
                followListCallback.transformer = new FollowListParser(followApi, page);
                // Every bind of the loading row queues a request for the current value of page.
                followApi.addRequest(followApi.createRequest(1, followsUrl, followListCallback));
                break;
        }
    }

    @Override
    public BaseRowHolder createViewHolder(ViewGroup parent, int viewType) {
        // Stays null only for a viewType outside the six cases below.
        BaseRowHolder holder = null;
        switch (NotificationItemType.values()[viewType]) {
            case MARGIN:
                holder = new MarginHeightHolder(parent);
                break;
            case SWITCHER:
                holder = new SwitchRowHolder(parent);
                ((SwitchRowHolder) holder).toggle.setOnCheckedChangeListener(this);
                holder.itemView.setBackgroundResource(R.color.item);
                break;
            case HEADER_TITLE:
                holder = new TitleHeaderHolder(parent);
                break;
            case USER:
                holder = new UserSwitchRowHolder(parent);
                // Only user rows get a click listener, and onClick acts only on the
                // row_user_switch id.
                holder.itemView.setOnClickListener(this);
                ((UserSwitchRowHolder) holder).toggle.setOnCheckedChangeListener(this);
                break;
            case DIVIDER:
                holder = new DividerHolder(parent);
                break;
            case MORE_LOADING:
                holder = new MoreLoadingHolder(parent);
                break;
        }
        return holder;
    }

    @Override
    public void onCheckedChanged(CompoundButton v, boolean isChecked) {
        // Channel toggles carry a UserSwitchRow tag; app switches carry their SwitchRow and an
        // Integer position under tag_type.
        UserSwitchRowHolder.UserSwitchRow user =
            ViewUtil.getViewTag(v, R.id.tag_item, UserSwitchRowHolder.UserSwitchRow.class);
        if (user != null) {
            // Skips the request when the state already matches, which is the case when binding
            // sets the toggle.
            if (user.checked != isChecked) {
                // The callback gets an empty FollowListItem array, the row and the requested
                // state.
                followApi.updateNotification(user.user, isChecked,
                    new FollowFlagCallback(NotificationSettingFragment.this, new FollowListItem[]{},
                        user, isChecked));
            }
        } else {
            Integer position = ViewUtil.getViewTag(v, R.id.tag_type, Integer.class);
            if (position != null) {
                // A toggle before the first load finishes has no pushSettings to update, so it is
                // ignored.
                if (pushSettings != null) {
                    PushItem push = pushSettings.getPushItem(position);
                    if (push != null) {
                        // An unchanged state sends nothing.
                        if (push.isActive() != isChecked) {
                            // The model is changed before the request so the body carries the new
                            // value; PushUpdateCallback flips it back if the save fails.
                            push.setActive(isChecked);
                            // The row keeps the new state too, so binding it again (a relayout
                            // or scroll of the list) does not switch it back.
                            SwitchRowHolder.SwitchRow row = ViewUtil.getViewTag(v, R.id.tag_item, SwitchRowHolder.SwitchRow.class);
                            if (row != null) row.checked = isChecked;

                            // Remembered for PushUpdateCallback, which reads it when the response
                            // arrives.
                            selectedIndex = position;
                            setProgressVisible(true);
                            PushUpdateCallback updateCallback = new PushUpdateCallback(NotificationSettingFragment.this);
                            String url = StringHelper.appendTwo(new StringBuilder(), ServiceUrls.baseUrl,
                                "api/v5/users/me/push-setting");
                            // The body lists every application item, not just the toggled one:
                            // {"application":[{"code", "display_name", "is_active"}, ...]}.
                            JSONObject body = new JSONObject();
                            try {
                                JSONArray application = new JSONArray();
                                for (PushItem pushItem : pushSettings.getApplication()) {
                                    JSONObject entry = new JSONObject();
                                    entry.put("code", pushItem.getCode());
                                    entry.put("display_name", pushItem.getDisplayName());
                                    entry.put("is_active", pushItem.isActive());
                                    application.put(entry);
                                }
                                body.put("application", application);
                            } catch (Exception e) {}
                            pushApi.addRequest(pushApi.createBodyRequest(5, url, body.toString(), updateCallback));
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Repeated fast clicks on the same view are dropped.
        if (ViewUtil.isRapidClick(v)) {
            return;
        }
        switch (v.getId()) {
            case R.id.row_user_switch:
                UserSwitchRowHolder.UserSwitchRow row =
                    ViewUtil.getViewTag(v, R.id.tag_item, UserSwitchRowHolder.UserSwitchRow.class);
                if (row != null) {
                    User user = row.user;
                    // The tab index defaults to 0 and becomes 1 when VideoPrefs has no bitrate
                    // stored for this user's id.
                    int defaultTab = 0;
                    if (user != null && !VideoPrefs.hasBitrate(user.getUserId())) {
                        defaultTab = 1;
                    }

                    View iconView = ViewUtil.getViewTag(v, R.id.tag_user_icon_view, View.class);

                    Activity activity = getActivity();

                    if (activity != null && user != null) {
                        Intent intent = new Intent(activity, UserDetailActivity.class);

                        intent.putExtra("extra_user", user);
                        intent.putExtra("extra_tab_select", defaultTab);
                        intent.putExtra("extra_disabled_team", false);

                        ActivityOptionsCompat launchOptions = null;
                        // A shared-element transition is set up only when the icon view was tagged
                        // during binding; the extra tells the detail screen one is in use.
                        if (iconView != null) {
                            String transitionName = activity.getString(R.string.share_element_icon);
                            Pair sharedPair = new Pair<>(iconView, transitionName);
                            launchOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, sharedPair);

                            intent.putExtra("extra_share_transition", true);
                        }

                        // Without an icon view the options bundle is null and the activity starts
                        // without a transition.
                        activity.startActivity(intent, launchOptions != null ? launchOptions.toBundle() : null);
                    } else {
                        // Logged when either the activity or the user is missing.
                        DebugLog.logFile(UserDetailActivity.TAG, "start error - activity is null!");
                    }
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        pushApi = new PushApiController(this);
        followApi = new FollowController(this);

        // The margin height is 30, and this one object serves every margin row.
        marginItem = new MarginHeightHolder.MarginHeightItem(NotificationItemType.MARGIN.ordinal(), 30);
        dividerItem = new DividerHolder.DividerItem(NotificationItemType.DIVIDER.ordinal());
        headerItem = new TitleHeaderHolder.TitleHeaderItem(NotificationItemType.HEADER_TITLE.ordinal(),
            R.string.channel);
        loadingItem = new MoreLoadingHolder.MoreLoadingItem(NotificationItemType.MORE_LOADING.ordinal());

        // Paging starts at page 1 with more pages assumed.
        isLastPage = false;
        page = 1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Each new view drops the loading view and starts a settings load, so returning to the
        // screen refreshes it.
        removeLoadingView();
        loadPushSettings();
        return view;
    }

    /**
     * Shows the overlay and requests the push settings; success keeps the list's first item and
     * rebuilds the rows, failure hides the overlay and hands the error to onLoadError.
     */
    public final void loadPushSettings() {
        setProgressVisible(true);
        AsyncCallback settingsCallback = new AsyncCallback(new PushSettingListItem[0]) {
            @Override
            public void onError(FenronorErrorException e) {
                setProgressVisible(false);
                onLoadError(e);
            }

            @Override
            public void onSuccess(Object response) {
                PushSettingListItem item = (PushSettingListItem) response;
                setProgressVisible(false);
                // Only the first item of the returned list is kept.
                pushSettings = (PushSettingItem) item.getFirstItem();
                dismissLoading();
            }
        };
        pushApi.addRequest(pushApi.createRequest(1,
            StringHelper.appendTwo(new StringBuilder(), ServiceUrls.baseUrl, "api/v5/users/me/push-setting"),
            settingsCallback));
    }

    /**
     * Acts only when hosted by NotificationSettingActivity; under any other activity the overlay
     * calls do nothing.
     */
    public final void setProgressVisible(boolean isVisible) {
        FragmentActivity activity = getActivity();
        if (activity instanceof NotificationSettingActivity) {
            ((NotificationSettingActivity) activity).loadingOverlay.setVisibility(isVisible ?
                View.VISIBLE : View.GONE);
        }
    }
}
