/*
 * Builds the video player's info tab as a list of rows: an access banner, the title with a live
 * countdown, the owner with paid-access rows, a team scroller, a cast scroller and the
 * description. dismissLoading clears adapter.items and rebuilds them from getMovie() and
 * getMoviePlayPage(). createViewHolder maps each ItemType ordinal to a holder and routes most taps
 * to onClick, which dispatches on view id. bindViewHolder fills each holder. teamItem keeps paged
 * team data across rebuilds, while the cast row is refilled on every rebuild. The last title
 * holder created is kept in a field so a repeating 500 ms task can re-render the countdown.
 */
package app.video.info;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.feature.playlist.manage.PlaylistDialog;
import movie.watch.shared.viewmodel.ChannelViewModel;
import app.legacy.observer.CoroutineUtils;
import app.legacy.observer.AppContext;
import app.viewer.mobile.main.legacy.ResourceUtil;
import app.bridge.MovieViewModels;
import app.bridge.ResultListener;
import app.movie.MovieModule;
import app.movie.mapper.MovieMapper;
import app.databinding2.VideoPlayerBinding2;
import app.api.controller.ActivityPresenter;
import app.api.controller.ApiService;
import app.api.controller.MovieIdLogAction;
import app.network.cache.UserCache;
import app.callback.AsyncCallback;
import app.endpoints.VideoPrefs;
import app.legacy.navigation.BaseRecyclerFragment;
import app.list.rows.BaseRowHolder;
import app.list.rows.RowItem;
import app.chat.viewholder.DescriptionHolder;
import app.chat.viewholder.DividerHolder;
import app.chat.viewholder.HorizontalScrollHolder;
import app.chat.viewholder.MarginHeightHolder;
import app.chat.viewholder.MemberMessageViewHolder;
import app.chat.viewholder.SubsManagementViewHolder;
import app.chat.viewholder.TitleHeaderHolder;
import app.chat.viewholder.UserCardViewHolder;
import app.account.AnalyticsUtil;
import app.account.DebugLog;
import app.account.ImageUtil;
import app.account.MessengerLauncher;
import app.account.VideoUtil;
import app.account.ViewUtil;
import app.subscription.Membership;
import app.subscription.SubsChannel;
import app.chat.model.VideoItem;
import app.ui.alert.AlertCallbacks;
import app.share.kit.ToastUtil;

import kotlin.Unit;

import java.util.List;
import java.util.Locale;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException;
import jp.co.bravolix.openrecviewapp.legacy.network.model.FollowListItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.Movie;
import jp.co.bravolix.openrecviewapp.legacy.network.model.MovieLive;
import jp.co.bravolix.openrecviewapp.legacy.network.model.MoviePlayPage;
import jp.co.bravolix.openrecviewapp.legacy.network.model.MoviePlayPagePermission;
import jp.co.bravolix.openrecviewapp.legacy.network.model.User;
import jp.co.bravolix.openrecviewapp.legacy.network.model.UserV5Item;
import jp.co.bravolix.openrecviewapp.legacy.network.model.UserV5ListItem;
import jp.co.bravolix.openrecviewapp.legacy.ui.login.LoginActivity;
import jp.co.bravolix.openrecviewapp.legacy.ui.premium.PremiumAppealActivity;
import jp.co.bravolix.openrecviewapp.legacy.ui.recycler.viewholder.HorizontalScrollView;
import jp.co.bravolix.openrecviewapp.legacy.ui.user.UserDetailActivity;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivity;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerViewModel;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.report.ReportActivity;

import androidx.fragment.app.FragmentActivity;

public class VideoInfoFragment extends BaseRecyclerFragment implements View.OnClickListener, PlaylistDialog.PlaylistHost {

    /**
     * Both tags are read from string resources when the class is initialised, so ResourceUtil must
     * be usable by the time this class is first touched.
     */
    public static final String VIDEO_INFO_TAG = ResourceUtil.getString(R.string.video_info);
    public static final String LIVE_INFO_TAG = ResourceUtil.getString(R.string.live_info);

    /**
     * Each row item stores one of these ordinals as its viewType, and both createViewHolder and
     * bindViewHolder turn it back with values()[viewType]. Reordering the constants therefore
     * changes the view type numbers. A constant with no case in createViewHolder gets a null
     * holder.
     */
    public enum ItemType {
        TAB_INFO,
        TITLE_INFO,
        USER_INFO,
        DESCRIPTION_INFO,
        DIVIDER,
        HEADER,
        TEAM,
        CAST,
        MARGIN,
        YELL_REPLY,
        MEMBER,
        SUBSCRIPTION_MANAGEMENT,
        ;
    }

    /**
     * Created in onCreate and used only by loadTeamList. It must exist before the first team
     * request.
     */
    public ApiService presenter;
    /**
     * Set only in onViewCreated, and only when the fragment arguments carry a movie id.
     */
    public ChannelViewModel channelViewModel;
    /**
     * Long-lived row items created once in onCreate and added again on each rebuild. dividerItem
     * and marginItem can appear more than once in the same list because the same instance is added
     * several times.
     */
    public TabHolder.TabItem tabItem;
    public TitleHolder.TitleItem titleItem;
    public DividerHolder.DividerItem dividerItem;
    /**
     * Accumulates team pages across rebuilds. Its page counter and pending flag are updated by the
     * loadTeamList callback.
     */
    public HorizontalScrollHolder.HorizontalScrollItem teamItem;
    public TitleHeaderHolder.TitleHeaderItem panelItem;
    public HorizontalScrollHolder.HorizontalScrollItem castItem;
    public MarginHeightHolder.MarginHeightItem marginItem;

    /**
     * Difference between the client clock and the server clock, in milliseconds (client minus
     * server). It is fixed on the first countdown calculation.
     */
    public long serverTimeOffset;
    /**
     * Scheduled start in epoch milliseconds. -1 means not yet parsed, which makes the next
     * updateCountdown call parse it and compute serverTimeOffset.
     */
    public long scheduleTimeMillis;

    // カウントダウン更新のためにタイトルのViewHolderを保持する
    public TitleHolder titleHolder;

    /** Set once the info tab has been selected in the player's pager. */
    public boolean tabInfoSelected;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The row items below must exist before loadTeamList runs, because its success callback
        // writes into teamItem and then calls dismissLoading.
        super.onCreate(savedInstanceState);

        // API
        presenter = new ApiService(this);
        // Item
        titleItem = new TitleHolder.TitleItem(ItemType.TITLE_INFO.ordinal());
        dividerItem = new DividerHolder.DividerItem(ItemType.DIVIDER.ordinal());
        tabItem = new TabHolder.TabItem(ItemType.TAB_INFO.ordinal());
        panelItem = new TitleHeaderHolder.TitleHeaderItem(ItemType.HEADER.ordinal(), R.string.panel);
        castItem = new HorizontalScrollHolder.HorizontalScrollItem(ItemType.CAST.ordinal(), 12, 12);
        teamItem = new HorizontalScrollHolder.HorizontalScrollItem(ItemType.TEAM.ordinal(), 12, 12);
        marginItem = new MarginHeightHolder.MarginHeightItem(ItemType.MARGIN.ordinal(), 16);

        // Resetting the sentinel makes the first countdown after creation re-read the schedule and
        // server time.
        scheduleTimeMillis = -1;

        // Starts loading the first team page. The call does nothing if the play page or its user
        // is not yet available.
        loadTeamList();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the list from whatever movie data is available as soon as the base class has built
        // the view.
        dismissLoading();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the holder makes any pending countdown task stop rescheduling, because that
        // task only continues while titleHolder is non-null.
        titleHolder = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Without the "movie_identify_id" argument no view model is created and no observers are
        // registered.
        String id = getArguments() != null ? getArguments().getString("movie_identify_id") : null;
        if (id == null) {
            return;
        }

        // The view model is keyed by the movie id and scoped to the view lifecycle. Its observers
        // are therefore removed when the view is destroyed, not when the fragment is.
        channelViewModel = MovieViewModels.provideMovieViewModel(getViewLifecycleOwner(), id).get(ChannelViewModel.class);
        channelViewModel.getChannel().observe(getViewLifecycleOwner(), new MovieFolloweeObserver(this));
        channelViewModel.getChannels().observe(getViewLifecycleOwner(), new CastsObserver(this));
    }

    /**
     * Fetches the next page of teams for the play page's user. Errors are ignored. On success,
     * page is incremented and pending is set when the response is null, empty or the last page. A
     * placeholder item with a null user is inserted before the first real entry. Example: a first
     * page of 3 teams gives [placeholder, t1, t2, t3], and a second page of 2 gives 6 items. After
     * each success dismissLoading rebuilds the rows so the team row appears.
     */
    public final void loadTeamList() {
        User user = getMoviePlayPage() != null ? getMoviePlayPage().getUser() : null;
        if (user != null) {
            presenter.loadUserTeams(user.getId(), new AsyncCallback<UserV5ListItem>() {
                @Override
                public void onError(FenronorErrorException e) {
                }

                @Override
                public void onSuccess(UserV5ListItem list) {
                    // page advances even for an empty or null response, so the next request asks
                    // for the following page.
                    teamItem.page++;
                    teamItem.pending = false;
                    if (list == null || list.getItems().size() <= 0 || list.isLastCount()) {
                        teamItem.pending = true;
                    }

                    if (list != null && list.getItems().size() > 0) {
                        // The placeholder is added only when the list is still empty, so it
                        // appears once, at the head. TeamHolder renders it as the "your team"
                        // label.
                        if (teamItem.items.size() <= 0) {
                            teamItem.items.add(new TeamHolder.TeamItem(null));
                        }
                        for (UserV5Item i : list.getItems()) {
                            teamItem.items.add(new TeamHolder.TeamItem(i));
                        }
                    }

                    dismissLoading();
                }
            });
        }
    }

    /**
     * Clears team paging state, requests the first page again and rebuilds the rows at once with
     * the reset teamItem. The load callback rebuilds a second time when data arrives. It always
     * reports that refreshing is possible.
     */
    @Override
    public boolean canRefresh() {
        teamItem.reset();
        loadTeamList();
        dismissLoading();
        return true;
    }

    @Override
    public void refresh() {
        // Pull-to-refresh and canRefresh share one code path, so both reset and reload the teams.
        canRefresh();
    }

    @Override
    public void onTabSelected() {
        // Records that the info tab has been shown and logs the selection event with tab_name
        // "info".
        tabInfoSelected = true;
        AnalyticsUtil.sendEventWithParam("movie_page_tab_select", "tab_name", "info");
    }

    /**
     * Rebuilds every row from the current movie and play page and then notifies the adapter. It is
     * called after team loads, follow-notification changes, refreshes and view creation. If either
     * object is missing, the list is left empty.
     */
    @Override
    public void dismissLoading() {
        removeLoadingView();
        // Clearing first means rows never accumulate: each call produces the full list from
        // scratch.
        adapter.items.clear();

        Movie movie = getMovie();
        MoviePlayPage movieDetail = getMoviePlayPage();
        if (movie == null || movieDetail == null) {
            notifyAdapterChanged();
            return;
        }

        // タブ
        if (VideoUtil.isArchiveLockedForUser(movie) || VideoUtil.isSpecialNonPremium(movie)) {
            tabItem.special = movie.isSpecial();
            tabItem.premiumRequired = !movieDetail.getPermission().getHasVideoPermission();

            adapter.items.add(tabItem);
        }
        // タイトル
        adapter.items.add(titleItem);
        adapter.items.add(dividerItem);
        // ユーザー
        User user = getMoviePlayPage().getUser();
        // A user id of 0 is treated like no user, so the margin, user, purchase and team rows are
        // skipped together.
        if (user != null && user.getUserId() != 0) {
            adapter.items.add(marginItem);
            // イエル返信表示
            if (movieDetail.getYellReply() != null &&
                    !TextUtils.isEmpty(movieDetail.getYellReply().getMessage())) {
                adapter.items.add(new YellReplyHolder.YellReplyItem(ItemType.YELL_REPLY.ordinal(),
                        movieDetail.getYellReply().getMessage()));
            }
            // ユーザー情報
            boolean pushEnabled = movieDetail.getMovieDetailV5Item() != null && movieDetail.getMovieDetailV5Item().isPushEnabled();
            adapter.items.add(new UserHolder.UserItem(ItemType.USER_INFO.ordinal(), user,
                    "follow", true, pushEnabled));

            // Purchase rows are shown only when purchases are not restricted. When they are
            // restricted, the purchase links go into the description text instead. A PPV
            // permission takes precedence over a subscription channel.
            if (!VideoPrefs.isPurchaseRestricted()) {
                MoviePlayPagePermission.Ppv ppvPermission = movieDetail.getPermission().getPpv();
                SubsChannel subsChannel = movieDetail.getPermission().getSubsChannel();
                if (ppvPermission != null) {        //PPV
                    adapter.items.add(new MemberMessageViewHolder.MemberMessageItem(ItemType.MEMBER.ordinal(),
                            ppvPermission.getMoviePpvEvent(), null, null, false));
                } else {
                    //サブスク
                    if (subsChannel != null) {
                        // With a membership the user gets the subscription-management row. Without
                        // one, a member message row built from the subscription channel is shown
                        // instead.
                        Membership membership = movieDetail.getPermission().getMembership();
                        if (membership != null) {
                            adapter.items.add(new SubsManagementViewHolder.SubsManagementItem(ItemType.SUBSCRIPTION_MANAGEMENT.ordinal(),
                                    subsChannel, membership));
                        } else {
                            adapter.items.add(new MemberMessageViewHolder.MemberMessageItem(ItemType.MEMBER.ordinal(),
                                    null, null, subsChannel, false));

                        }
                    }
                }
            }

            // チーム
            if (teamItem.items.size() > 0) {
                adapter.items.add(teamItem);
            }
            // マージン
            adapter.items.add(marginItem);
            adapter.items.add(dividerItem);
        }
        // キャスト
        List<User> casts = getMoviePlayPage() != null ? getMoviePlayPage().getCasts() : null;
        // The cast row is rebuilt from scratch on every pass. It is marked pending, the same state
        // loadTeamList sets when no further page exists, since all casts come in one list.
        castItem.reset();
        castItem.pending = true;
        if (casts != null) {
            for (User i : casts) {
                castItem.items.add(new UserCardViewHolder.UserCardItem(i, new VideoInfoHolder(this)));
            }
        }
        // The panel header and cast scroller are added together, and only when at least one cast
        // member exists.
        if (castItem.items.size() > 0) {
            // タイトル(パネル)
            adapter.items.add(panelItem);
            adapter.items.add(castItem);
        }

        // 説明文
        StringBuilder description = new StringBuilder();
        if (VideoPrefs.isPurchaseRestricted()) {
            MoviePlayPagePermission.Ppv ppvPermission = movieDetail.getPermission().getPpv();
            MoviePlayPagePermission.Subs subPermission = movieDetail.getPermission().getSubs();
            if (ppvPermission != null && !TextUtils.isEmpty(ppvPermission.getWebUrl())) {
                description.append(getString(R.string.ppv_link_open_via_browser));
                description.append("\n");
                description.append(ppvPermission.getWebUrl());
                description.append("\n\n");
            } else if (subPermission != null && subPermission.getSubsChannel() != null) {
                description.append(getString(R.string.subs_link_open_via_browser));
                description.append("\n");
                description.append(subPermission.getSubsChannel().getUrl());
                description.append("\n\n");
            }
        }
        String comment = movie.getComment();
        description.append(comment != null ? comment : "");
        adapter.items.add(new DescriptionHolder.DescriptionItem(ItemType.DESCRIPTION_INFO.ordinal(),
                description.toString()));
        notifyAdapterChanged();
    }

    /**
     * Re-renders the countdown for a coming-soon live that has a schedule date. It does nothing
     * once the fragment is stopped. The remaining time is the schedule minus the client's current
     * time plus serverTimeOffset, i.e. the schedule minus the estimated server time. While the
     * remaining time is positive, it reschedules itself through the stored titleHolder.
     */
    public final void updateCountdown(TitleHolder holder, MoviePlayPage moviePlayPage) {
        Movie movie = moviePlayPage.getMovie();
        if (movie == null) {
            return;
        } else if (!movie.isLiveComingSoon() || stopped || !movie.hasScheduleDt()) {
            return;
        }

        MovieLive live = movie.getMovieLive();
        long clientCurrentMSec = System.currentTimeMillis();
        // Example: server reports 10:00:00 while the client reads 10:00:05, so the offset is 5000
        // ms. With a schedule of 10:01:00, time = 10:01:00 - 10:00:05 + 5 s = 60000 ms, which is
        // one minute as the server sees it.
        if (scheduleTimeMillis < 0) {
            long serverCurrentMSec = CoroutineUtils.parseDateMillis(movie.getMovieLive().getCurrentDt());
            scheduleTimeMillis = CoroutineUtils.parseDateMillis(live.getScheduleDt());
            serverTimeOffset = clientCurrentMSec - serverCurrentMSec;
        }
        long time = scheduleTimeMillis - clientCurrentMSec + serverTimeOffset;

        // bindPage hides this layout on every bind, so it must be followed by this call to keep
        // the countdown visible.
        holder.countdownLayout.setVisibility(View.VISIBLE);

        final long oneDay = 1000 * 60 * 60 * 24;
        final long oneHour = 1000 * 60 * 60;
        final long oneMin = 1000 * 60;
        final long oneSec = 1000;

        // Example: time = 93784000 ms gives 1 day (86400000), leaving 7384000. That yields 2 hours
        // (7200000), leaving 184000, then 3 minutes (180000), leaving 4000, then 4 seconds. The
        // fields show "01", "02", "03", "04". Day counts of 1000 or more collapse to "999+".
        long day = time > 0 ? time / (oneDay) : 0;
        holder.countdownDaysText.setText(day >= 1000 ? "999+" :
                String.format(Locale.US, "%02d", day));
        // Each subtraction happens only when the unit above was non-zero, which leaves tmp
        // unchanged otherwise. When time is 0 or negative every unit is forced to 0, so all fields
        // read "00".
        long tmp = time > 0 && day > 0 ? time - day * oneDay : time;
        long hour = time > 0 ? tmp / (oneHour) : 0;
        holder.countdownHoursText.setText((hour < 10 ? "0" : "") + hour);
        tmp = time > 0 && hour > 0 ? tmp - hour * oneHour : tmp;
        long min = time > 0 ? tmp / (60 * oneSec) : 0;
        holder.countdownMinutesText.setText((min < 10 ? "0" : "") + min);
        tmp = time > 0 && min > 0 ? tmp - min * oneMin : tmp;
        long sec = time > 0 ? tmp / (oneSec) : 0;
        holder.countdownSecondsText.setText((sec < 10 ? "0" : "") + sec);

        // The task is posted only while time remains, so the chain ends when the countdown reaches
        // zero. Each run rebinds the page and then recalculates, at twice per second.
        if (time > 0) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The checks on stopped and on titleHolder stop the chain after the fragment
                    // stops or after onDestroy clears the holder. The latest play page is fetched
                    // at run time rather than captured.
                    if (!stopped) {
                        MoviePlayPage moviePlayPage = getMoviePlayPage();
                        if (titleHolder != null && moviePlayPage != null) {
                            titleHolder.bindPage(moviePlayPage);
                            updateCountdown(titleHolder, moviePlayPage);
                        }
                    }
                }
            }, 500);
        }
    }

    /**
     * Nothing is bound while the play page is missing. Each case casts the item and holder to the
     * types createViewHolder and dismissLoading paired with that ItemType, so the two methods must
     * stay in step.
     */
    @Override
    public void bindViewHolder(BaseRowHolder holder, int position) {
        final MoviePlayPage moviePlayPage = getMoviePlayPage();
        if (moviePlayPage == null) {
            return;
        }

        RowItem item = adapter.items.get(position);
        switch (ItemType.values()[item.viewType]) {
            case TAB_INFO:
                TabHolder.TabItem tabItem = (TabHolder.TabItem) item;
                TabHolder tabHolder = (TabHolder) holder;
                // Holders are recycled, so every bar is hidden first and then at most one is
                // shown.
                tabHolder.loginBar.setVisibility(View.GONE);
                tabHolder.premiumBar.setVisibility(View.GONE);
                tabHolder.spBar.setVisibility(View.GONE);
                tabHolder.spDescription.setVisibility(View.GONE);
                tabHolder.premiumText.setVisibility(View.GONE);

                // Priority: a special video shows the special bar, unless purchases are
                // restricted. Otherwise a logged-out user sees the login bar. Otherwise the
                // premium bar and appeal text appear when premiumRequired is false and purchases
                // are not restricted.
                if (tabItem.special) {
                    if (!VideoPrefs.isPurchaseRestricted()) {
                        tabHolder.spBar.setVisibility(View.VISIBLE);
                        tabHolder.spDescription.setVisibility(View.VISIBLE);
                    }
                } else if (!VideoPrefs.isLoggedIn()) {
                    tabHolder.loginBar.setVisibility(View.VISIBLE);
                } else if (!tabItem.premiumRequired && !VideoPrefs.isPurchaseRestricted()) {
                    tabHolder.premiumBar.setVisibility(View.VISIBLE);
                    tabHolder.premiumText.setVisibility(View.VISIBLE);
                    tabHolder.premiumText.setText(CoroutineUtils.getPremiumAppealText());
                }
                break;
            case TITLE_INFO:
                TitleHolder titleViewHolder = (TitleHolder) holder;
                // bindPage resets the countdown layout to hidden, and updateCountdown then shows
                // and fills it. The order must stay as written.
                titleViewHolder.bindPage(moviePlayPage);
                updateCountdown(titleViewHolder, moviePlayPage);
                break;
            case USER_INFO:
                UserHolder.UserItem uitem = (UserHolder.UserItem) item;
                UserHolder userHolder = (UserHolder) holder;
                userHolder.bind(uitem);
                break;
            case YELL_REPLY:
                YellReplyHolder.YellReplyItem yellReplyItem = (YellReplyHolder.YellReplyItem) item;
                YellReplyHolder yellReplyHolder = (YellReplyHolder) holder;
                yellReplyHolder.messageView.setText(yellReplyItem.message);
                break;
            case MEMBER:
                MemberMessageViewHolder.MemberMessageItem memberItem = (MemberMessageViewHolder.MemberMessageItem) item;
                MemberMessageViewHolder messageHolder = (MemberMessageViewHolder) holder;
                messageHolder.bind(memberItem, false);
                break;
            case SUBSCRIPTION_MANAGEMENT:
                SubsManagementViewHolder.SubsManagementItem subsItem = (SubsManagementViewHolder.SubsManagementItem) item;
                SubsManagementViewHolder subsmHolder = (SubsManagementViewHolder) holder;
                subsmHolder.setSubsChannelAndMembership(subsItem);
                break;
            case DESCRIPTION_INFO:
                DescriptionHolder.DescriptionItem descriptionItem = (DescriptionHolder.DescriptionItem) item;
                DescriptionHolder descriptionHolder = (DescriptionHolder) holder;
                descriptionHolder.bind(descriptionItem, this);
                break;
            case DIVIDER:
                break;
            case HEADER:
                TitleHeaderHolder.TitleHeaderItem hItem = (TitleHeaderHolder.TitleHeaderItem) item;
                TitleHeaderHolder hHolder = (TitleHeaderHolder) holder;
                hHolder.bind(hItem);
                break;
            case TEAM:
                HorizontalScrollHolder.HorizontalScrollItem tItem = (HorizontalScrollHolder.HorizontalScrollItem) item;
                HorizontalScrollHolder tHolder = (HorizontalScrollHolder) holder;
                tHolder.bind(tItem);
                break;
            case CAST:
                HorizontalScrollHolder.HorizontalScrollItem cItem = (HorizontalScrollHolder.HorizontalScrollItem) item;
                HorizontalScrollHolder cHolder = (HorizontalScrollHolder) holder;
                cHolder.bind(cItem);
                break;
            case MARGIN:
                MarginHeightHolder.MarginHeightItem maItem = (MarginHeightHolder.MarginHeightItem) item;
                MarginHeightHolder mHolder = (MarginHeightHolder) holder;
                mHolder.bind(maItem);
                break;
        }

        // 横スクロール以外の行のパディングを調整する
        if (!(holder instanceof HorizontalScrollHolder)) {
            if (holder instanceof TabHolder) {
                TabHolder tabHolder = (TabHolder) holder;
                int topPadding = tabHolder.itemView.getPaddingTop();
                int bottomPadding = tabHolder.itemView.getPaddingBottom();
                int leftRightPadding = AppContext.context.getResources()
                        .getDimensionPixelSize(R.dimen.left_right_padding);
                tabHolder.spDescription.setPadding(leftRightPadding, topPadding,
                        leftRightPadding, bottomPadding);
            } else {
                int padding = !(holder instanceof MemberMessageViewHolder) ? -1 : 0;
                VideoPlayerActivity.setRowPadding(holder.itemView, -1, padding);
            }
        }
    }

    /**
     * Creates a holder for each view type and attaches listeners once, at creation, so rebinding
     * does not add listeners again. Tab, title and user rows send taps to this fragment's onClick,
     * which tells them apart by view id. A view type with no matching case returns null.
     */
    @Override
    public BaseRowHolder createViewHolder(ViewGroup parent, int viewType) {
        BaseRowHolder rowHolder = null;
        switch (ItemType.values()[viewType]) {
            case TAB_INFO:
                TabHolder tabHolder = new TabHolder(parent);
                tabHolder.loginBar.setOnClickListener(this);
                tabHolder.premiumButton.setOnClickListener(this);
                tabHolder.spBar.setOnClickListener(this);
                rowHolder = tabHolder;
                break;
            case TITLE_INFO:
                View titleInfoItemView = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.row_video_info_title, parent, false);
                TitleHolder titleHolder = new TitleHolder(titleInfoItemView);
                // The data-binding layout observes through the view lifecycle, so its updates stop
                // with the view.
                titleHolder.binding.setLifecycleOwner(getViewLifecycleOwner());
                titleHolder.optionButton.setOnClickListener(this);
                titleHolder.favoriteLayout.setOnClickListener(new PlaylistClickListener(this));
                titleHolder.facebookShareButton.setOnClickListener(this);
                titleHolder.twitterShareButton.setOnClickListener(this);
                titleHolder.lineShareButton.setOnClickListener(this);
                titleHolder.otherShareButton.setOnClickListener(this);
                titleHolder.gameButton.setOnClickListener(new GameLaunchClickListener(this));
                // Each new title holder replaces the stored one, so the countdown task always
                // drives the most recently created title row.
                VideoInfoFragment.this.titleHolder = titleHolder;
                rowHolder = titleHolder;
                break;
            case USER_INFO:
                UserHolder userHolder = new UserHolder(parent);
                userHolder.itemView.setOnClickListener(this);
                userHolder.followButton.setOnClickListener(this);
                userHolder.unfollowButton.setOnClickListener(this);
                userHolder.followNotified.setOnClickListener(this);
                rowHolder = userHolder;
                break;
            case DESCRIPTION_INFO:
                DescriptionHolder descriptionHolder = new DescriptionHolder(parent);
                rowHolder = descriptionHolder;
                break;
            case YELL_REPLY:
                rowHolder = new YellReplyHolder(parent);
                break;
            case MEMBER:
                rowHolder = new MemberMessageViewHolder(parent);
                break;
            case SUBSCRIPTION_MANAGEMENT:
                rowHolder = new SubsManagementViewHolder(parent);
                break;
            case DIVIDER:
                DividerHolder dividerHolder = new DividerHolder(parent);
                rowHolder = dividerHolder;
                break;
            case HEADER:
                rowHolder = new TitleHeaderHolder(parent);
                break;
            case TEAM:
                HorizontalScrollHolder tHolder = new HorizontalScrollHolder(parent);
                // Team scroller: taps open a user profile, and reaching the end requests the next
                // team page.
                tHolder.scrollView.setCallback(new HorizontalScrollView.Callback() {
                    @Override
                    public HorizontalScrollView.ItemHolder createItemHolder(
                            ViewGroup parent, int viewType) {
                        return new TeamHolder(parent);
                    }

                    @Override
                    public void onItemClick(HorizontalScrollView.ItemHolder.Item item, View itemView, int position) {
                        // The placeholder item has a null user, so tapping it does nothing.
                        UserV5Item teamItem = ((TeamHolder.TeamItem) item).user;
                        if (teamItem != null) {
                            User user = null;
                            // A profile can only be opened for a positive user id. A cached User
                            // is preferred, and otherwise a bare User carrying just the id is
                            // built.
                            if (teamItem.getRecxuserId() > 0) {
                                user = UserCache.getInstance().usersById.get(teamItem.getRecxuserId());
                                if (user == null) {
                                    user = new User();
                                    user.setUserId(teamItem.getRecxuserId());
                                }
                            }
                            int tabSelect = 0;
                            if (user != null) {
                                // The detail screen opens on tab 1 when VideoPrefs.hasBitrate is
                                // false for that user id, and on tab 0 otherwise.
                                tabSelect = !VideoPrefs.hasBitrate(user.getUserId()) ? 1 : 0;
                            }
                            Activity activity = getActivity();
                            if (activity != null && user != null) {
                                Intent intent = new Intent(activity, UserDetailActivity.class);
                                intent.putExtra("extra_user", user);
                                intent.putExtra("extra_tab_select", tabSelect);
                                intent.putExtra("extra_disabled_team", false);
                                activity.startActivity(intent, null);
                            } else {
                                DebugLog.logFile(UserDetailActivity.TAG, "start error - activity is null!");
                            }
                        }
                    }

                    @Override
                    public void onMoreBind(int position) {
                        // Asks for the next team page. Paging state and the rebuild are handled in
                        // loadTeamList's callback.
                        loadTeamList();
                    }
                });
                rowHolder = tHolder;
                break;
            case CAST:
                HorizontalScrollHolder cHolder = new HorizontalScrollHolder(parent);
                // The cast scroller has item holders but neither click handling nor paging.
                cHolder.scrollView.setCallback(new HorizontalScrollView.Callback() {
                    @Override
                    public HorizontalScrollView.ItemHolder createItemHolder(ViewGroup parent, int viewType) {
                        return new UserCardViewHolder(parent);
                    }

                    @Override
                    public void onItemClick(HorizontalScrollView.ItemHolder.Item item, View itemView, int position) {
                    }

                    @Override
                    public void onMoreBind(int position) {
                    }
                });
                rowHolder = cHolder;
                break;
            case MARGIN:
                rowHolder = new MarginHeightHolder(parent);
                break;
        }
        return rowHolder;
    }

    /**
     * Single dispatcher for the tab, title and user rows, keyed by view id. Taps flagged as rapid
     * by ViewUtil.isRapidClick are dropped before any action.
     */
    @Override
    public void onClick(View v) {
        if (ViewUtil.isRapidClick(v)) {
            return;
        }
        int id = v.getId();
        if (id == R.id.row_user) {
            UserHolder.openUserDetail(v, getActivity());

        } else if (id == R.id.user_unfollow || id == R.id.user_follow) {
            Movie movie = getMovie();
            // The analytics event is sent only on follow, not on unfollow. The toggle itself runs
            // in both cases.
            if (id == R.id.user_follow) {
                if (movie != null) {
                    VideoItem builder = MovieMapper.toKotlinMovie(movie, null);
                    if (builder != null) {
                        MovieModule.analyticsTracker.getValue().trackMovieNamed(builder.getChannel().getId(), builder);
                    }
                }
            }
            UserHolder.toggleFollow(v, getActivity(), adapter, new FollowUserCallback(this, movie));

        } else if (id == R.id.user_follow_notified) {
            // On success the page's push flag is inverted locally and the rows are rebuilt, so the
            // user row reflects the new state without reloading the page. Failures go to
            // onLoadError.
            UserHolder.followFromList(v, getActivity(), adapter, new AsyncCallback<FollowListItem>() {

                @Override
                public void onSuccess(FollowListItem result) {
                    if (getMoviePlayPage() != null && getMoviePlayPage().getMovieDetailV5Item() != null) {
                        boolean push = getMoviePlayPage().getMovieDetailV5Item().isPushEnabled();
                        getMoviePlayPage().getMovieDetailV5Item().setPushEnabled(!push);
                        dismissLoading();
                    }
                }

                @Override
                public void onError(FenronorErrorException e) {
                    onLoadError(e);
                }
            });

        } else if (id == R.id.video_info_title_image_share_facebook) {
            final Movie movie = getMovie();
            if (movie == null) {
                return;
            }
            Movie rmovie = getMovie();
            if (rmovie != null) {
                VideoItem eventData = MovieMapper.toKotlinMovie(rmovie, null);
                if (eventData != null) {
                    MovieModule.analyticsTracker.getValue().trackMoviePreview(eventData);
                }
            }
            AnalyticsUtil.sendEventWithParam("movie_share", "sns", "facebook");
            ToastUtil.shareToFacebook(movie.getShareText());

        } else if (id == R.id.video_info_title_image_share_twitter) {
            final Movie movie = getMovie();
            if (movie == null) {
                return;
            }
            Movie rmovie = getMovie();
            if (rmovie != null) {
                VideoItem eventData = MovieMapper.toKotlinMovie(rmovie, null);
                if (eventData != null) {
                    MovieModule.analyticsTracker.getValue().trackMovieAdded(eventData);
                }
            }
            AnalyticsUtil.sendEventWithParam("movie_share", "sns", "twitter");
            ToastUtil.shareToTwitter(movie.getShareText(), null);

        } else if (id == R.id.video_info_title_image_share_line) {
            final Movie movie = getMovie();
            if (movie == null) {
                return;
            }
            Movie rmovie = getMovie();
            if (rmovie != null) {
                VideoItem eventData = MovieMapper.toKotlinMovie(rmovie, null);
                if (eventData != null) {
                    MovieModule.analyticsTracker.getValue().trackMovieWatchlist(eventData);
                }
            }
            AnalyticsUtil.sendEventWithParam("movie_share", "sns", "line");
            ToastUtil.shareToLine(movie.getShareText());
        } else if (id == R.id.video_info_title_image_share_other) {
            final Movie movie = getMovie();
            if (movie == null) {
                return;
            }
            Movie rmovie = getMovie();
            if (rmovie != null) {
                VideoItem eventData = MovieMapper.toKotlinMovie(rmovie, null);
                if (eventData != null) {
                    MovieModule.analyticsTracker.getValue().trackMovieLike(eventData);
                }
            }
            AnalyticsUtil.sendEventWithParam("movie_share", "sns", "others");
            ToastUtil.shareText(movie.getShareText());
        } else if (id == R.id.video_info_title_image_option) {
            final User user = getMoviePlayPage().getUser();
            if (user == null) {
                return;
            }
            // The option button has two meanings. When VideoPrefs.hasBitrate is true for the
            // movie's user, it asks to confirm deleting the movie. Otherwise it opens a bottom
            // sheet with report and message actions.
            if (VideoPrefs.hasBitrate(user.getUserId())) {
                CoroutineUtils.showConfirmDialog(getActivity(), R.string.message_delete_movie,
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                final Movie movie = getMovie();
                                if (movie != null) {
                                    // The cast requires the host activity to be
                                    // VideoPlayerActivity, otherwise it throws ClassCastException.
                                    final VideoPlayerActivity activity =
                                            ((VideoPlayerActivity) getActivity());
                                    ActivityPresenter activityPresenter = new ActivityPresenter(activity);
                                    AsyncCallback callback = new MovieUnlockCallback(VideoInfoFragment.this, new Unit[0], movie, activity);
                                    String movieIdStr = String.valueOf(movie.getMovieId());
                                    // The delete request is sent only when
                                    // ViewUtil.checkAndMarkOnce returns false for the key
                                    // "movieId" plus the movie id. The same key is then also used
                                    // to build the completion action.
                                    if (!ViewUtil.checkAndMarkOnce("movieId" + movieIdStr)) {
                                        callback.completion = new MovieIdLogAction(activityPresenter, movieIdStr);
                                        ResultListener resListener = activityPresenter.toResultListener(callback);
                                        activityPresenter.viewModel.getValue().delete(movie, resListener);
                                    }
                                }
                            }
                        });
            } else {

                // オプションメニューの表示
                com.cocosw.bottomsheet.BottomSheet.Builder al = new com.cocosw.bottomsheet.BottomSheet.Builder(getActivity());
                al.title(user.nameUserKey());
                // The sheet ids 0 and 1 are the values the listener switches on, so these pairs
                // must stay in step.
                al.sheet(0, R.string.report_movie);
                al.sheet(1, R.string.send_message);
                al.listener(new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                // Reporting requires login. A logged-out user is sent to the login
                                // screen instead.
                                if (VideoPrefs.isLoggedIn()) {
                                    final Movie movie = getMovie();
                                    if (movie != null) {
                                        ReportActivity.start(getActivity(), 0,
                                                movie.getMovieId(), 0);
                                    }
                                } else {
                                    LoginActivity.start(getActivity());
                                }
                                break;
                            case 1:
                                MessengerLauncher.openMessenger(getActivity(), user.getUserId());
                                break;
                        }
                    }
                });
                al.show();
            }
        } else if (id == R.id.video_info_tab_archive_no_login_bar) {
            LoginActivity.start(getActivity());

        } else if (id == R.id.video_info_tab_archive_no_premium_button
                || id == R.id.video_info_tab_sp_bar) {
            PremiumAppealActivity.launch(getActivity());

        }
    }

    @Override
    public void showMessage(String message) {
        AlertCallbacks callbacks = getAlertCallbacks();
        if (callbacks != null) {
            callbacks.onMessageChanged(message);
        }
    }

    /**
     * Holder for the title row. It owns the data binding and the view references that bindPage and
     * updateCountdown write to.
     */
    public static class TitleHolder extends BaseRowHolder {

        public static class TitleItem extends RowItem {

            public TitleItem(int viewType) {
                super(viewType);
            }
        }

        public VideoPlayerBinding2 binding;
        public TextView dateView;
        public TextView titleText;
        public View optionButton;
        public View totalViewersLayout;
        public TextView totalViewersText;
        public View viewersLayout;
        public TextView viewersText;

        public View favoriteLayout;
        public View shareLayout;
        public View facebookShareButton;
        public View twitterShareButton;
        public View lineShareButton;
        public View otherShareButton;
        public View secretMark;
        public View reconnectView;
        public View gameButton;
        public TextView liveMarkText;
        public TextView subsBadgeText;
        public TextView specialBadgeText;
        public TextView startTimeText;

        public View countdownLayout;

        public TextView countdownDaysText;

        public TextView countdownHoursText;

        public TextView countdownMinutesText;

        public TextView countdownSecondsText;
        public TextView spText;

        public TitleHolder(View itemView) {
            super(itemView);
            // The layout is bound through data binding, so bindPage can pass the play page and
            // player view model to the binding as well as setting views directly.
            this.binding = DataBindingUtil.bind(itemView);
            dateView = (TextView) itemView.findViewById(R.id.video_info_title_text_date);
            titleText = (TextView) itemView.findViewById(R.id.video_info_title_text_title);
            optionButton = itemView.findViewById(R.id.video_info_title_image_option);
            totalViewersLayout =
                    itemView.findViewById(R.id.video_info_title_layout_total_viewers);
            totalViewersText =
                    (TextView) itemView.findViewById(R.id.video_info_title_text_total_viewers);
            viewersLayout =
                    itemView.findViewById(R.id.video_info_title_layout_viewers);
            viewersText =
                    (TextView) itemView.findViewById(R.id.video_info_title_text_viewers);
            favoriteLayout = itemView.findViewById(R.id.video_info_title_favorite_layout);
            shareLayout = itemView.findViewById(R.id.video_info_title_share_layout);
            facebookShareButton =
                    itemView.findViewById(R.id.video_info_title_image_share_facebook);
            twitterShareButton =
                    itemView.findViewById(R.id.video_info_title_image_share_twitter);
            lineShareButton =
                    itemView.findViewById(R.id.video_info_title_image_share_line);
            otherShareButton =
                    itemView.findViewById(R.id.video_info_title_image_share_other);
            liveMarkText = (TextView) itemView.findViewById(R.id.video_info_title_live_mark);
            subsBadgeText = (TextView) itemView.findViewById(R.id.video_info_title_subs_badge);
            specialBadgeText =
                    (TextView) itemView.findViewById(R.id.video_info_title_special_badge);
            secretMark = itemView.findViewById(R.id.video_info_title_secret_mark);
            countdownLayout =
                    itemView.findViewById(R.id.video_info_title_coming_up_count_down_layout);
            countdownDaysText =
                    (TextView) itemView.findViewById(R.id.video_info_title_coming_up_count_down_days);
            countdownHoursText =
                    (TextView) itemView.findViewById(R.id.video_info_title_coming_up_count_down_hours);
            countdownMinutesText =
                    (TextView) itemView.findViewById(R.id.video_info_title_coming_up_count_down_minutes);
            countdownSecondsText =
                    (TextView) itemView.findViewById(R.id.video_info_title_coming_up_count_down_seconds);
            reconnectView = itemView.findViewById(R.id.video_info_title_reconnect);
            startTimeText = (TextView) itemView.findViewById(R.id.video_info_title_start_time);
            spText = (TextView) itemView.findViewById(R.id.video_info_title_sp);
            gameButton = itemView.findViewById(R.id.video_info_title_game_button);
        }

        // 指定色で着色したバッジ背景を返す
        private static Drawable get(Context context, int colorResId, int drawableResId) {
            Drawable drawable = ContextCompat.getDrawable(context, drawableResId);
            if (drawable == null) {
                return null;
            }
            int color = ContextCompat.getColor(context, colorResId);
            if (Build.VERSION.SDK_INT > 21) {
                drawable.setTint(color);
            } else {
                drawable.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
            }
            return drawable;
        }

        /**
         * Fills the title row from the play page. It returns early without a movie or without
         * getActivity2(). Because holders are recycled, every view whose visibility depends on the
         * movie is reset to a default before the movie's state is applied.
         */
        public void bindPage(MoviePlayPage moviePlayPage) {
            final Movie movie = moviePlayPage.getMovie();
            if (movie == null || getActivity2() == null) {
                return;
            }
            VideoPlayerViewModel viewModel =
                    org.koin.androidx.viewmodel.compat.ViewModelCompat.getViewModel((FragmentActivity) getActivity2(), VideoPlayerViewModel.class);
            binding.setMoviePage(moviePlayPage);
            binding.setViewModel(viewModel);

            // The reconnect view appears only for an archived live whose live data has the
            // reconnect flag set.
            boolean reconnectionAuthable = movie.isArchiveLive() && movie.getMovieLive().isReconnectFlg();
            reconnectView.setVisibility(reconnectionAuthable ? View.VISIBLE : View.GONE);
            // 放送開始時間
            if (movie.getStartTime() > 0) {
                String time = CoroutineUtils.formatStartTime(movie.getStartTime());
                startTimeText.setText(AppContext.context
                        .getString(R.string.message_notify_start_time_set, time));
                startTimeText.setVisibility(View.VISIBLE);
            } else {
                startTimeText.setVisibility(View.GONE);
            }

            dateView.setText(movie.getCreDt());
            viewersText.setText(CoroutineUtils.formatViewCount(movie.getLiveViews()));
            totalViewersText.setText(CoroutineUtils.formatViewCount(movie.getViews()));
            secretMark.setVisibility(View.GONE);
            shareLayout.setVisibility(View.VISIBLE);

            countdownLayout.setVisibility(View.GONE);
            spText.setVisibility(View.GONE);

            titleText.setText(movie.getMetaData());

            // Secret videos show the secret mark and hide all sharing buttons.
            if (movie.isSecret()) {
                secretMark.setVisibility(View.VISIBLE);
                shareLayout.setVisibility(View.GONE);
            }

            Context context = itemView.getContext();
            // 有料動画のマーク
            subsBadgeText.setVisibility(View.GONE);
            // The paid badge depends on the permission object's runtime type: a Ppv instance shows
            // the PPV label, a Subs instance shows the member-only label, and anything else leaves
            // it hidden.
            MoviePlayPagePermission permission = moviePlayPage.getPermission();
            if (permission instanceof MoviePlayPagePermission.Ppv) {
                subsBadgeText.setVisibility(View.VISIBLE);
                subsBadgeText.setText(R.string.ppv);

            } else if (permission instanceof MoviePlayPagePermission.Subs) {
                subsBadgeText.setVisibility(View.VISIBLE);
                subsBadgeText.setText(R.string.member_only);
            }

            ViewUtil.setVisible(specialBadgeText, movie.isSpecial());

            dateView.setVisibility(View.GONE);
            liveMarkText.setVisibility(View.VISIBLE);
            viewersLayout.setVisibility(View.GONE);
            totalViewersLayout.setVisibility(View.VISIBLE);

            int colorResId;
            // Only one live state applies. Coming soon hides the total viewers. Off-air uses a
            // black badge. On-air shows current viewers with a red badge. A video in none of these
            // states drops the live mark and shows the creation date instead.
            if (movie.isLiveComingSoon()) {
                totalViewersLayout.setVisibility(View.GONE);
                colorResId = R.color.press;
                liveMarkText.setBackground(get(context, colorResId, R.drawable.moviebadge_background));
                liveMarkText.setText(R.string.mark_coming_up);

            } else if (movie.isLiveOffAir()) {
                colorResId = R.color.black;
                liveMarkText.setBackground(get(context, colorResId, R.drawable.moviebadge_background));
                liveMarkText.setText(R.string.live_offline);

            } else if (movie.isLiveOnAir()) {
                viewersLayout.setVisibility(View.VISIBLE);
                colorResId = R.color.red_60;
                liveMarkText.setBackground(get(context, colorResId, R.drawable.moviebadge_background));
                liveMarkText.setText(R.string.mark_sp_live);

            } else {
                liveMarkText.setVisibility(View.GONE);
                dateView.setVisibility(View.VISIBLE);
            }
            if (movie.isSpFlg()) {
                    spText.setVisibility(View.VISIBLE);
                    spText.setText(movie.getSpText());
            }
            // The higher-plans text is set only when the subscription demands a higher plan.
            // Otherwise it is null.
            MoviePlayPagePermission.Subs subPermission = moviePlayPage.getPermission().getSubs();
            this.binding.setHigherPlansText(
                    subPermission != null && subPermission.isRequiredHigherPlan()
                            ? subPermission.getHigherPlansString() : null
            );
            // A view count of zero or less hides both viewer layouts, overriding the state-based
            // choices above.
            if (movie.getViews() <= 0) {
                viewersLayout.setVisibility(View.GONE);
                totalViewersLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Holder for the access banner row. bindViewHolder shows at most one of its bars, and
     * createViewHolder routes their taps to onClick.
     */
    static public class TabHolder extends BaseRowHolder {

        public static class TabItem extends RowItem {

            /**
             * Set by dismissLoading on each rebuild, before the item is bound.
             */
            public boolean special;
            public boolean premiumRequired;

            public TabItem(int viewType) {
                super(viewType);
            }
        }

        public View loginBar;
        public View premiumBar;
        public TextView premiumText;
        public View premiumButton;
        public View spBar;
        public View spDescription;

        public TabHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_video_info_tab, parent, false));
            this.loginBar = this.itemView.findViewById(R.id.video_info_tab_archive_no_login_bar);
            this.premiumBar = this.itemView.findViewById(R.id.video_info_tab_archive_no_premium_bar);
            this.premiumText = (TextView) this.itemView.findViewById(R.id.video_info_tab_archive_no_premium_text);
            this.premiumButton = this.itemView.findViewById(R.id.video_info_tab_archive_no_premium_button);
            this.spBar = this.itemView.findViewById(R.id.video_info_tab_sp_bar);
            this.spDescription = this.itemView.findViewById(R.id.video_info_tab_sp_description);
        }
    }

    /**
     * Card inside the team scroller. It shows a team's icon and nickname, or the "your team" label
     * for the placeholder item.
     */
    public static class TeamHolder extends HorizontalScrollView.ItemHolder {

        public static class TeamItem extends HorizontalScrollView.ItemHolder.Item {

            /**
             * A null user marks the placeholder that loadTeamList inserts before the first real
             * team.
             */
            public UserV5Item user;

            public TeamItem(UserV5Item item) {
                super();
                this.user = item;
            }
        }

        public ImageView iconView;

        public TextView nameView;

        public TeamHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_video_info_teams, parent, false));

            this.iconView = (ImageView) this.itemView.findViewById(R.id.video_info_teams_icon);
            this.nameView = (TextView) this.itemView.findViewById(R.id.video_info_teams_name);
        }

        @Override
        public void setItemTag(HorizontalScrollView.ItemHolder.Item item) {
            this.itemView.setTag(R.id.tag_item, item);
            TeamItem titem = (TeamItem) item;
            if (titem.user != null) {
                this.iconView.setVisibility(View.VISIBLE);
                ImageUtil.loadChannelIcon(this.iconView, titem.user.getIconImageUrl());
                this.nameView.setText(titem.user.getNickname());
                this.nameView.setTextColor(
                        ContextCompat.getColor(this.nameView.getContext(), R.color.font_first));
            } else {
                this.iconView.setVisibility(View.GONE);
                this.nameView.setText(R.string.your_team);
                this.nameView.setTextColor(
                        ContextCompat.getColor(this.nameView.getContext(), R.color.font_third));
            }
        }
    }
    /**
     * Holder for the row showing the yell reply message. The text is set in bindViewHolder from
     * YellReplyItem.message.
     */
    public static class YellReplyHolder extends BaseRowHolder {

        public static class YellReplyItem extends RowItem {

            public String message;

            public YellReplyItem(int viewType, String message) {
                super(viewType);
                this.message = message;
            }
        }

        public TextView messageView;

        public YellReplyHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_video_info_yell_reply, parent, false));
            this.messageView =
                    (TextView) this.itemView.findViewById(R.id.video_info_yell_reply_message);
        }
    }
}
