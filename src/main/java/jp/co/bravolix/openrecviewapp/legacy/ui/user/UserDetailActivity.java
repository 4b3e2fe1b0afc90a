/*
 * Shows one user's channel page: a header with the icon, name, follow, blacklist and subscription
 * state, and a tab pager that is built only once the user has loaded and is cached. onCreate reads
 * the User from the intent and starts loadUserInfo, whose userCallback replaces the user field and
 * may start follow-notification and subscription-channel lookups. Every later change ends in
 * onMemberStateChanged, which redraws the header from the shared fields user, subsInfo,
 * subsMembership and isFollowNotified. With a shared-element entry, the header stays hidden and
 * redraws wait until onTransitionEndEnter sets isTransitionDone. Header clicks go through onClick
 * to the follow and blacklist controllers, the option sheet, the subscription dialog or sharing.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.user;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.transition.Transition;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import app.account.AnalyticsUtil;
import app.account.DebugLog;
import app.account.ImageUtil;
import app.account.PlayPermissionDialog;
import app.api.controller.ActivityViewModelHolder;
import app.api.controller.BlacklistController;
import app.api.controller.FollowController;
import app.api.controller.FollowListHandler;
import app.api.controller.MyPagePresenter;
import app.api.controller.MyPageTransformer;
import app.base.MessageViewModel;
import app.bridge.ResultListener;
import app.bridge.SubsBridge;
import app.bridge.YellBridge;
import app.callback.AsyncCallback;
import app.endpoints.ServiceUrls;
import app.endpoints.VideoPrefs;
import app.legacy.navigation.BaseFragment;
import app.legacy.navigation.LegacyBaseActivity;
import app.legacy.observer.AppContext;
import app.legacy.observer.CoroutineUtils;
import app.legacy.ui.channel.ActionDialogListener;
import app.legacy.ui.channel.AppBarSetupRunnable;
import app.legacy.ui.channel.CaptureFragment;
import app.legacy.ui.channel.MemberListFragment;
import app.legacy.ui.channel.MovieFragment;
import app.legacy.ui.channel.PlaylistFragment;
import app.legacy.ui.channel.PushStatusCallback;
import app.legacy.ui.channel.PushToggleCallback;
import app.legacy.ui.channel.SubsChannelCallback;
import app.legacy.ui.channel.UserDetailFragment;
import app.legacy.ui.channel.UserDetailLoadObserver;
import app.legacy.ui.channel.UserDetailRefreshObserver;
import app.legacy.ui.channel.UserDetailViewModel;
import app.movie.mapper.MovieMapper;
import app.nav.LifecycleRouter;
import app.network.cache.FollowRegistry;
import app.network.cache.UserCache;
import app.network.cache.UserEntry;
import app.subscription.Membership;
import app.subscription.SubsChannel;
import app.share.kit.ToastUtil;

import org.koin.java.KoinJavaComponent;

import kotlin.Lazy;

import java.util.List;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException;
import jp.co.bravolix.openrecviewapp.legacy.network.model.FollowListItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.User;
import jp.co.bravolix.openrecviewapp.legacy.ui.widget.CollapsingToolbar;
import jp.co.bravolix.openrecviewapp.legacy.ui.widget.FixViewPager;


import androidx.fragment.app.FragmentManager;

/**
 * ユーザー詳細画面
 */
public class UserDetailActivity extends LegacyBaseActivity implements View.OnClickListener {

    /**
     * Used as the log tag and as the observer tag when membership changes are observed in
     * onCreate.
     */
    public static final String TAG = UserDetailActivity.class.getSimpleName();

    /**
     * Opens the channel of a user id; passing both views plays the shared-element transition of
     * the icon.
     */
    public static void start(android.app.Activity activity, long userId, View sharedElement, View iconView) {
        // With no activity there is nothing to launch from, so the call logs and does nothing.
        if (activity == null) {
            DebugLog.error(TAG, "start error - activity is null!");
            return;
        }
        // Only the numeric id is filled in; onCreate passes this object to loadUserInfo, which
        // fetches the full user.
        User user = new User();
        user.setUserId(userId);
        Intent intent = new Intent(activity, UserDetailActivity.class);
        intent.putExtra("extra_user", user);
        // Always false from this entry point, so a team user gets the member tab and a team movie
        // tab.
        intent.putExtra("extra_disabled_team", false);
        Bundle options = null;
        // Both views must be non-null for the transition, but only iconView is animated, under the
        // share_element_icon transition name.
        if (sharedElement != null && iconView != null) {
            intent.putExtra("extra_share_transition", true);
            options = androidx.core.app.ActivityOptionsCompat.makeSceneTransitionAnimation(activity, iconView,
                    activity.getString(R.string.share_element_icon)).toBundle();
        }
        // A null options bundle gives the default, non-shared launch.
        activity.startActivity(intent, options);
    }

    /** ユーザー。 */
    public User user;
    /** 背景画像。 */
    public ImageView backgroundView;
    /** アイコン画像。 */
    public ImageView userIconView;
    /** ライブ判定マーク。 */
    public View userLiveMark;
    /** ユーザー名。 */
    public TextView userNameView;
    /** ユーザーキー(@)。 */
    public TextView userKeyView;
    /** 公式垢マーク。 */
    public ImageView officialImage;
    /** サブスク表示テキスト。 */
    public TextView subsTextView;
    /** 支払者判定 */
    public Membership subsMembership;
    /** 支払情報を持ったチャンネル情報。 */
    public SubsChannel subsInfo;
    /** フォロー状態。 */
    public ImageView followIcon;
    /** フォロー状態にあるときアイコンを表示するための代替View. */
    public ImageView followingIcon;
    /** フォロー状態テキスト。 */
    public TextView statusText;
    /** フォロワー数テキスト。 */
    public TextView followerText;
    /** フォロー中の通知状態アイコン。 */
    public ImageView followNotifiedView;
    /** 通知フラグ。 */
    public boolean isFollowNotified;
    /** オプションメニュー。 */
    public View optionView;
    /** 共有アイコン。 */
    public View shareView;
    /** ヘッダーのボトムレイアウト。 */
    public View bottomDetailLayout;
    /** ツールバー */
    public CollapsingToolbar collapsingToolbar;
    /** フォローのステータスレイアウト */
    public View statusLayout;
    /** タブレイアウト */
    public TabLayout tabLayout;
    /** ViewPager */
    public FixViewPager viewPager;

    /**
     * Loads the user for loadUserInfo; userCallback receives the result.
     */
    public MyPagePresenter userLoader;
    /**
     * Sends follow, unfollow and notification-toggle requests, and the follow-status request in
     * userCallback.
     */
    public FollowController followController;
    public BlacklistController blackListController;
    /**
     * Turns AsyncCallback listeners into ResultListener objects for the subscription bridge calls.
     */
    public ActivityViewModelHolder viewModelHolder;
    /**
     * Koin view-model lazies created in the constructor; each is resolved on its first getValue
     * call, in onCreate.
     */
    public Lazy<UserDetailViewModel> userDetailViewModel;
    public Lazy<MessageViewModel> userViewModel;
    /** レイアウトの親階層。 */
    public View rootView;

    /** 画面全体を表示済みか。 */
    public boolean isTransitionDone;

    /**
     * Read from the intent; when true it hides the member tab and passes isTeam false to the movie
     * tab.
     */
    public boolean isTeamDisabled;

    /**
     * The router's onClose is called when the option icon is tapped on the signed-in user's own
     * page.
     */
    public Lazy<LifecycleRouter> shareLazy;

    /** コンストラクタ。 */
    public UserDetailActivity() {
        // Only lazy holders are made here, so nothing is resolved before the activity is attached.
        this.userDetailViewModel = org.koin.androidx.viewmodel.compat.ViewModelCompat.viewModel(this, UserDetailViewModel.class);
        this.userViewModel = org.koin.androidx.viewmodel.compat.ViewModelCompat.viewModel(this, MessageViewModel.class);
        this.shareLazy = KoinJavaComponent.inject(LifecycleRouter.class);
    }

    /**
     * Depends on onCreate having assigned user; before that the field is null.
     */
    @Override
    public Object getScreenArgs() {
        return user.getUserId();
    }

    /**
     * 画面生成時の処理。
     * @param savedInstanceState 保存された状態
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DebugLog.trace(TAG, "onCreate");
        // Every findViewById below relies on this layout having been set first.
        setContentView(R.layout.activity_user_detail);

        Intent intent = getIntent();
        // A missing extra becomes an empty User, so the analytics bundle and loadUserInfo below
        // still get an object.
        User pararm = (User) intent.getSerializableExtra("extra_user");
        if (pararm == null) {
            pararm = new User();
        }
        // Defaults to false when the extra is absent.
        isTeamDisabled = intent.getBooleanExtra("extra_disabled_team", Boolean.FALSE);
        if (savedInstanceState != null) {
            // Restores the toggle saved in onSaveInstanceState, so the bell keeps its state across
            // recreation until the follow registry supplies a value.
            isFollowNotified = savedInstanceState.getBoolean("key_is_follow_notified");
        }

        rootView = findViewById(R.id.activity_user_detail);
        // The app bar setup runs once, just before the root's first draw, when the views have
        // their sizes.
        androidx.core.view.OneShotPreDrawListener.add(rootView, new AppBarSetupRunnable(this));

        collapsingToolbar = (CollapsingToolbar) findViewById(R.id.user_detail_collapsing_toolbar);
        backgroundView = (ImageView) findViewById(R.id.user_detail_collapsing_toolbar_background);
        userIconView = (ImageView) findViewById(R.id.user_detail_collapsing_toolbar_user_icon);
        userLiveMark = (View) findViewById(R.id.user_detail_collapsing_toolbar_user_live_mark);
        userNameView = (TextView) findViewById(R.id.user_detail_collapsing_toolbar_user_name);
        userKeyView = (TextView) findViewById(R.id.user_detail_collapsing_toolbar_user_key);
        followIcon = (ImageView) findViewById(R.id.user_detail_collapsing_toolbar_icon_status_follow);
        followingIcon = (ImageView) findViewById(R.id.user_detail_collapsing_toolbar_icon_status_following);
        statusText = (TextView) findViewById(R.id.user_detail_collapsing_toolbar_text_status);
        followerText = (TextView) findViewById(R.id.user_detail_collapsing_toolbar_text_follower);
        officialImage = (ImageView) findViewById(R.id.user_detail_collapsing_toolbar_official_image);
        subsTextView = (TextView) findViewById(R.id.user_detail_collapsing_toolbar_text_subs);
        // Taps on the header views all go to onClick, which tells them apart by view id.
        subsTextView.setOnClickListener(this);

        statusLayout = findViewById(R.id.user_detail_collapsing_toolbar_layout_status);
        statusLayout.setOnClickListener(this);
        tabLayout = (TabLayout) findViewById(R.id.user_detail_tab_layout);

        bottomDetailLayout = findViewById(R.id.user_detail_collapsing_toolbar_bottom_detail_layout);
        // The bottom row, option icon and share icon stay hidden until the user is cached;
        // onMemberStateChanged and setHeaderVisible show them.
        bottomDetailLayout.setVisibility(View.GONE);
        optionView = findViewById(R.id.user_detail_collapsing_toolbar_icon_option);
        optionView.setOnClickListener(this);
        optionView.setVisibility(View.GONE);
        shareView = findViewById(R.id.user_detail_collapsing_toolbar_icon_share);
        shareView.setOnClickListener(this);
        shareView.setVisibility(View.GONE);

        followNotifiedView = (ImageView) findViewById(R.id.user_detail_collapsing_toolbar_follow_notified);
        followNotifiedView.setVisibility(View.GONE);
        followNotifiedView.setOnClickListener(this);

        // Each controller is bound to this activity and used by the click handlers and callbacks
        // below.
        followController = new FollowController(this);
        userLoader = new MyPagePresenter(this);
        blackListController = new BlacklistController(this);
        viewModelHolder = new ActivityViewModelHolder(this);

        // Sent from the intent's user before any load, so the bundle holds only what the caller
        // put in.
        Bundle bundle = new Bundle();
        bundle.putString("channel_id", pararm.getId());
        bundle.putString("channel_name", pararm.getUserName());
        AnalyticsUtil.sendEvent("channel_show", bundle);

        // On first creation user is null: the load starts from the intent's user, which also
        // serves as the placeholder until userCallback replaces it.
        if (user == null) {
            loadUserInfo(pararm);
            user = pararm;
        }

        // A fresh launch with the shared transition loads only the icon and hides the header; the
        // full redraw is left to onTransitionEndEnter.
        boolean enableTransition = intent.getBooleanExtra("extra_share_transition", false);
        if (savedInstanceState == null && enableTransition) {
            ImageUtil.loadChannelIcon(userIconView, user.getLUserIcon());
            setHeaderVisible(false);
            isTransitionDone = false;
        } else {
            // Without a pending transition (a plain launch, or a recreated activity), the header
            // is drawn at once from the current user.
            onMemberStateChanged();
            resumeVisibleFragments();
            isTransitionDone = true;
        }

        // 子ViewModelのイベントリスナー登録
        Lazy<UserDetailViewModel> lazy = this.userDetailViewModel;
        // Membership changes from the child view model call back into this activity through the
        // refresh observer.
        lazy.getValue().getMembershipChanges().observeWithTag(this, TAG, new UserDetailRefreshObserver(this));

        Lazy<MessageViewModel> viewModelLazy = this.userViewModel;
        // Messages from the second view model are handled by the load observer.
        viewModelLazy.getValue().getMessage().observe(this, new UserDetailLoadObserver(this));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Saved so onCreate can read it back under the same key.
        outState.putBoolean("key_is_follow_notified", isFollowNotified);
    }

    //--------------------------------------------------------
    // イベントリスナー
    //--------------------------------------------------------

    /**
     * データ取得のリスナー。
     */
    public AsyncCallback<User> userCallback = new AsyncCallback<User>(new User[0]) {
        // A null response or a user id of 0 or less leaves the current user in place; the redraw
        // and fragment resume below still run.
        @Override
        public void onSuccess(User response) {
            if (response != null && response.getUserId() > 0) {
                user = response;

                // フォロー状態を確認
                if (response.isFollow()) {
                    FollowController controller = followController;
                    User target = user;
                    AsyncCallback callback = new PushStatusCallback(UserDetailActivity.this);
                    // For example, id "abc" gives apiBaseUrl + "api/v5/users/me/follows/abc".
                    String url = Uri.parse(ServiceUrls.apiBaseUrl + "api/v5/users/me/follows/" + target.getId())
                            .buildUpon().build().toString();
                    callback.transformer = new FollowListHandler(controller, target);
                    controller.enqueue(controller.createRequest(1, url, callback));
                }

                // Looks up the user's subscription channel; SubsChannelCallback receives it, and a
                // null id skips the lookup.
                final User userReply = user;

                if (userReply != null) {
                    ActivityViewModelHolder holder = viewModelHolder;
                    String id = userReply.getId();
                    SubsChannelCallback listener = new SubsChannelCallback(UserDetailActivity.this);
                    if (id != null) {
                        ResultListener bridgeListener = holder.toResultListener(listener);
                        SubsBridge bridge = org.koin.java.KoinJavaComponent.get(SubsBridge.class);
                        bridge.getSubsChannel(id, bridgeListener);
                    }
                }
            }

            // While the transition is still running the redraw is skipped, because
            // onTransitionEndEnter will redraw once it ends.
            if (isTransitionDone) {
                onMemberStateChanged();
            }

            // Runs on both success and failure, so the visible tabs refresh either way.
            resumeVisibleFragments();
        }

        @Override
        public void onError(FenronorErrorException e) {
            // On failure the header is still redrawn from the user already held and the fragments
            // are resumed.
            showError(e);

            onMemberStateChanged();

            resumeVisibleFragments();
        }
    };

    /**
     * ブラックリスト操作のリスナー。
     */
    public AsyncCallback<kotlin.Unit> blackListCallback = new AsyncCallback<kotlin.Unit>(new kotlin.Unit[0]) {
        // A completed blacklist change is shown by redrawing from the user object.
        @Override
        public void onSuccess(kotlin.Unit response) {
            onMemberStateChanged();
        }

        @Override
        public void onError(FenronorErrorException e) {
            showError(e);
        }
    };

    /**
     * フォロー状態変更のリスナー。
     */
    public FollowController.FollowListener followListener =
            new FollowController.FollowListener() {
        // Redraws the header, then calls hideRefresh on each fragment with a created view, except
        // MovieFragment instances.
        @Override
        public void onFollowChanged(User user) {
            onMemberStateChanged();

            // A fragment that is not a BaseFragment makes the cast throw; the catch ends the loop
            // without error.
            try {
                List<Fragment> fragments = getSupportFragmentManager().getFragments();
                for (Fragment fragment : fragments) {
                    if (!(fragment instanceof MovieFragment)) {
                        BaseFragment baseFragment = (BaseFragment) fragment;
                        if (baseFragment.isViewCreated) {
                            baseFragment.hideRefresh();
                        }
                    }
                }
            } catch (Exception e) {
                // ignore
            }
        }
    };

    /** {@inheritDoc} */
    @Override
    public void onTransitionStartEnter(Transition enterTransition, boolean inited) {
        // Before the transition has initialized, the header is hidden so that only the moving icon
        // shows.
        if (!inited) {
            setHeaderVisible(false);
        }
    }

    /** {@inheritDoc} */
    @Override
    public void onTransitionEndEnter(Transition enterTransition, boolean inited) {
        // Once initialized, the header is redrawn and revealed, and isTransitionDone is set so
        // later load results redraw directly.
        if (inited) {
            onMemberStateChanged();
            setHeaderVisible(true);
            isTransitionDone = true;
        }
    }

    /**
     * アニメーションを解除する。
     */
    @Override
    public void onBeforeBack() {
        // Stops running animations on the root and icon before going back.
        rootView.clearAnimation();
        userIconView.clearAnimation();
    }

    /**
     * ログイン状態が変更された場合のイベント。
     */
    @Override
    public void onLoginChanged() {
        // Reloads the shown user, because loadUserInfo picks its request from the login state.
        loadUserInfo(this.user);
    }

    /** {@inheritDoc} */
    @Override
    public boolean canRefresh() {
        return true;
    }

    /** 画面名。 */
    @Override
    public String getScreenName() {
        return "detail_channel";
    }

    /**
     * 各種状態が変わった場合のイベント
     */
    @Override
    public void onMemberStateChanged() {
        // Nothing is drawn until a user exists.
        User user = this.user;
        if (user == null) {
            return;
        }

        // ViewPagerがない場合
        FixViewPager pager = this.viewPager;
        // The pager is built once: it needs no pager yet, a non-empty string id, a non-zero
        // numeric id and an entry in UserCache. Once viewPager is set, this block never runs
        // again.
        if (pager == null && !TextUtils.isEmpty(user.getId())
                && user.getUserId() != 0L
                && UserCache.getInstance().getUser(user.getUserId()) != null) {
            optionView.setVisibility(View.VISIBLE);
            shareView.setVisibility(View.VISIBLE);
            bottomDetailLayout.setVisibility(View.VISIBLE);

            FragmentManager manager = getSupportFragmentManager();
            FixViewPager.TabPagerAdapter adapter = new FixViewPager.TabPagerAdapter(manager);

            // Userの詳細情報
            adapter.tabs.add(new FixViewPager.TabInfo("UserAboutFragment",
                    UserDetailFragment.TITLE, "about", null));

            // 動画
            adapter.tabs.add(new FixViewPager.TabInfo("ChannelMovieFragment",
                    MovieFragment.Companion.getTitle(), "videos", androidx.core.os.BundleKt.bundleOf(
                            new kotlin.Pair<>("channel", MovieMapper.INSTANCE.toKotlinChannel(this.user)),
                            new kotlin.Pair<>("isTeam", this.user.isTeamFlg() && !isTeamDisabled))));

            // キャプチャ
            adapter.tabs.add(new FixViewPager.TabInfo("UserCapturesFragment",
                    CaptureFragment.Companion.getTitle(), "capture", androidx.core.os.BundleKt.bundleOf(
                            new kotlin.Pair<>("channel", MovieMapper.INSTANCE.toKotlinChannel(this.user)))));

            // プレイリスト
            adapter.tabs.add(new FixViewPager.TabInfo("UserPlaylistsFragment",
                    PlaylistFragment.Companion.getTitle(), "playlist", androidx.core.os.BundleKt.bundleOf(
                            new kotlin.Pair<>("channelId", this.user.getId()))));

            // A fifth tab, for team members, uses the same team condition as the movie tab's flag.
            if (!isTeamDisabled && this.user.isTeamFlg()) {
                // チームメンバー
                adapter.tabs.add(new FixViewPager.TabInfo("TeamMemberFragment",
                        MemberListFragment.memberTitle, "member", null));
            }

            // The pager field is assigned here, which is what keeps this block from running twice.
            this.viewPager = (FixViewPager) findViewById(R.id.user_detail_view_pager);
            pager = this.viewPager;
            pager.setAdapter(adapter);

            // ViewPagerが設定されたあとにtabLayoutをセットする
            tabLayout.setupWithViewPager(pager);

            // The layout's tab row scrolls (four fixed tabs wrap their words on a phone); with the
            // member tab, five tabs, it is set scrollable here too.
            if (adapter.getCount() > 4) {
                // Only the five-tab case (with the member tab) reaches this.
                tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            }

            Intent intent = getIntent();
            if (intent != null) {
                // With no extra_tab_select the pager opens at index 1, the second tab added,
                // "videos".
                pager.setCurrentItem(intent.getIntExtra("extra_tab_select", 1));
            }

            // ViewModelへ通知
            UserDetailViewModel viewModel = this.userDetailViewModel.getValue();
            String channelId = this.user.getId();
            // Tells the view model which channel id to watch, once, when the pager is built.
            viewModel.watch(channelId);
        }

        // Resets the follow views to their default state, so each call starts clean before the
        // branches below.
        followNotifiedView.setVisibility(View.GONE);
        followIcon.setVisibility(View.VISIBLE);
        followingIcon.setVisibility(View.GONE);
        //支払者向け
        subsTextView.setVisibility(View.GONE);

        // The subscription label shows only after SubsChannelCallback has supplied subsInfo.
        if (subsInfo != null) {
            subsTextView.setVisibility(View.VISIBLE);

            // 未加入
            if (!user.isMe() && subsMembership == null) {
                if (!VideoPrefs.isLoggedInFlag()) {
                    int colorResId;
                    colorResId = R.color.white;
                    subsTextView.setTextColor(androidx.core.content.ContextCompat.getColor(this, colorResId));
                    subsTextView.setBackgroundResource(R.drawable.round_rect_premium);
                    subsTextView.setText(getText(R.string.subscribe));
                }
                // 加入済み
            } else {
                subsTextView.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.premium_txt));
                subsTextView.setBackgroundResource(R.drawable.round_rect_top_bg);
                subsTextView.setText(getText(R.string.subs_management));
            }
        }

        // Three header states, checked in order: own page (profile setting), blacklisted user, and
        // then follow or not followed.
        if (user.isMe()) {
            statusLayout.setBackgroundResource(R.drawable.round_rect_follow);
            followIcon.setImageResource(R.drawable.bu_list_profilesetting_01);
            androidx.core.widget.ImageViewCompat.setImageTintList(followIcon, androidx.appcompat.content.res.AppCompatResources.getColorStateList(this, R.color.font_first));
            statusText.setText(R.string.profile_setting);
            statusText.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.font_first));
            followerText.setVisibility(View.GONE);
        } else {
            if (user.isBlackList()) {
                statusLayout.setBackgroundResource(R.drawable.round_rect_follow);
                followIcon.setImageResource(R.drawable.bu_list_blacklist_on_01);
                androidx.core.widget.ImageViewCompat.setImageTintList(followIcon, androidx.appcompat.content.res.AppCompatResources.getColorStateList(this, R.color.vermillon));
                statusText.setText(R.string.is_black_list);
                statusText.setTextColor(AppContext.getColor(R.color.vermillon));
                followerText.setVisibility(View.GONE);
            } else {
                // A followed user shows the separate followingIcon view; a user who is not
                // followed gets the follow icon with the button tint.
                boolean isFollowed = user.isFollow();

                if (isFollowed) {
                    followingIcon.setVisibility(View.VISIBLE);
                    followIcon.setVisibility(View.GONE);
                } else {
                    followIcon.setImageResource(R.drawable.bu_favorite);
                    androidx.core.widget.ImageViewCompat.setImageTintList(followIcon, androidx.appcompat.content.res.AppCompatResources.getColorStateList(this, R.color.button_txt));
                }
                statusLayout.setBackgroundResource(isFollowed ? R.drawable.round_rect_follow : R.drawable.round_rect_press);
                statusText.setText(isFollowed ? R.string.is_follow : R.string.follow);
                statusText.setTextColor(androidx.core.content.ContextCompat.getColor(this, isFollowed ? R.color.accent_txt : R.color.button_txt));

                // The follower count shows only for a user who is not followed and has at least
                // one follower; for example, 0 followers hides it.
                if (!isFollowed && user.getFollowers() > 0) {
                    followerText.setVisibility(View.VISIBLE);
                    followerText.setText(CoroutineUtils.formatCount(user.getFollowers()));
                } else {
                    followerText.setVisibility(View.GONE);
                }

                // The follow registry entry overrides isFollowNotified when one exists; otherwise
                // the restored or toggled value stays.
                if (isFollowed) {
                    followNotifiedView.setVisibility(View.VISIBLE);

                    UserEntry entry = FollowRegistry.getInstance().findUser(user);
                    if (entry != null) {
                        isFollowNotified = entry.follow;
                    }
                    isFollowNotified = isFollowNotified;

                    // Notifications on: level 0 at full alpha. Off: level 1 at alpha 0.3.
                    followNotifiedView.setImageLevel(isFollowNotified ? 0 : 1);
                    followNotifiedView.setAlpha(isFollowNotified ? 1.0f : 0.3f);
                }
            }
        }

        // An empty key hides the view; key "abc" is shown as "@abc".
        if (TextUtils.isEmpty(user.getUserKey())) {
            userKeyView.setVisibility(View.GONE);
        } else {
            userKeyView.setVisibility(View.VISIBLE);
            userKeyView.setText(new StringBuilder().append("@").append(user.getUserKey()).toString());
        }

        userNameView.setText(user.getUserName());
        userLiveMark.setVisibility(user.isLive() ? View.VISIBLE : View.GONE);
        collapsingToolbar.setTitle(user.getUserName());

        ImageUtil.loadChannelIcon(userIconView, user.getLUserIcon());
        ImageUtil.loadImage(backgroundView, user.getBackgroundFile(), R.drawable.default_channel_cover);
        officialImage.setVisibility(user.isOfficial() ? View.VISIBLE : View.GONE);

        // The subscription channel is handed to the first tab when it is a UserDetailFragment, and
        // that tab's loading indicator is dismissed.
        if (subsInfo != null) {
            FixViewPager currentPager = this.viewPager;
            if (currentPager != null) {
                BaseFragment fragment = currentPager.getFragmentAt(0);
                if (fragment instanceof UserDetailFragment) {
                    UserDetailFragment detailFragment = (UserDetailFragment) fragment;
                    detailFragment.subscribedChannel = subsInfo;
                    detailFragment.dismissLoading();
                }
            }
        }
    }

    //-------------------------------------------------------
    // サーバーとのやりとり
    //-------------------------------------------------------

    /**
     * ユーザー情報を読み込む。
     * @param user 読み込むユーザー。
     */
    public void loadUserInfo(User user) {
        // The user must not be null; only its numeric id and identify id are read.
        long userId = user.getUserId();
        String identifyId = user.getIdentifyId();

        // The signed-in user's own id picks the own my-page request; any other user (and every
        // user while signed out, whose stored id is 0 as is a link's) is loaded through
        // mypage_other with its id.
        if (VideoPrefs.isLoggedIn() && VideoPrefs.hasBitrate(userId)) {
            // The own-page load passes userCallback directly, with no URL built here.
            this.userLoader.loadMyPage(this.userCallback);
        } else {
            MyPagePresenter my = this.userLoader;
            // For example, userId 42 and identify id "x" give baseUrl +
            // "api/v3/mypage_other?recxuser_id=42&identify_id=x"; an empty identify id leaves that
            // parameter out.
            Uri.Builder builder = Uri.parse(ServiceUrls.baseUrl + "api/v3/mypage_other").buildUpon();
            builder.appendQueryParameter("recxuser_id", Long.toString(userId));
            if (!TextUtils.isEmpty(identifyId)) {
                builder.appendQueryParameter("identify_id", identifyId);
            }
            String url = builder.build().toString();
            // The same userCallback object is reused for every load, so its result type and
            // transformer are set again each time.
            this.userCallback.resultType = User.class;
            this.userCallback.transformer = new MyPageTransformer(my);
            my.enqueue(my.createRequest(1, url, this.userCallback));
        }
    }

    /**
     * Fetches the membership only for another user's page; for the user's own page, or with no
     * user, it just redraws.
     */
    public final void loadSubsMembership() {
        final User um = user;
        if (um != null && !um.isMe()) {
            ActivityViewModelHolder holder = this.viewModelHolder;
            String id = user.getId();
            AsyncCallback<Membership> listener = new AsyncCallback<Membership>(new Membership[0]) {
                @Override
                public void onSuccess(Membership response) {
                    // The response is stored as is and the header redrawn; on error the previous
                    // subsMembership is kept and the header still redraws.
                    subsMembership = response;
                    onMemberStateChanged();
                }

                @Override
                public void onError(FenronorErrorException e) {
                    DebugLog.logFile(TAG, "getSubsMembership error:" + e);
                    onMemberStateChanged();
                }
            };
            // With a null id no request is made, so no redraw happens on this path.
            if (id != null) {
                ResultListener bridgeListener = holder.toResultListener(listener);
                SubsBridge bridge = org.koin.java.KoinJavaComponent.get(SubsBridge.class);
                bridge.getMembership(id, bridgeListener);
            }

        } else {
            onMemberStateChanged();
        }
    }

    //-------------------------------------------------------
    // ユーザー操作
    //-------------------------------------------------------

    /**
     * オプションメニューを表示する。
     *
     */
    public final void showOptionMenu() {

        // Sheet ids 0 to 3 are handled by ActionDialogListener; only one of ids 1 and 2 appears,
        // depending on the blacklist state.
        com.cocosw.bottomsheet.BottomSheet.Builder dialog = new com.cocosw.bottomsheet.BottomSheet.Builder(this);
        dialog.title(user.nameUserKey());
        dialog.sheet(0, R.string.report_user);

        if (user.isBlackList()) {
            dialog.sheet(2, R.string.black_list_cancel);
        } else {
            dialog.sheet(1, R.string.black_list_add);
        }

        dialog.sheet(3, R.string.send_message);
        dialog.listener(new ActionDialogListener(this));
        dialog.show();
    }

    /**
     * ヘッダー情報の表示/非表示を行う。
     * @param show 表示する場合はtrue。非表示にする場合はfalse。
     */
    public final void setHeaderVisible(boolean show) {
        // Showing fades in the name, tabs and status; the optional icons follow only when the user
        // is in UserCache, as in onMemberStateChanged.
        if (show) {
            CoroutineUtils.animateVisibility(userNameView, true, 300, null);
            CoroutineUtils.animateVisibility(tabLayout, true, 300, null);
            CoroutineUtils.animateVisibility(statusLayout, true, 300, null);

            if (UserCache.getInstance().getUser(user.getUserId()) != null) {
                optionView.setVisibility(View.VISIBLE);
                shareView.setVisibility(View.VISIBLE);
                bottomDetailLayout.setVisibility(View.VISIBLE);

                if (this.user.isLive()) {
                    CoroutineUtils.animateVisibility(userLiveMark, true, 300, null);
                }

                if (this.user.isOfficial()) {
                    CoroutineUtils.animateVisibility(officialImage, true, 300, null);
                }

                // The notification bell shows only for a followed user who is not blacklisted, the
                // same case in which onMemberStateChanged shows it.
                if (user.isFollow() && !user.isBlackList()) {
                    CoroutineUtils.animateVisibility(followNotifiedView, true, 300, null);
                }
            }
        } else {
            // INVISIBLE rather than GONE keeps each view's space, so the layout does not move when
            // the header reappears.
            statusLayout.setVisibility(View.INVISIBLE);
            userNameView.setVisibility(View.INVISIBLE);
            tabLayout.setVisibility(View.INVISIBLE);
            userLiveMark.setVisibility(View.INVISIBLE);
            officialImage.setVisibility(View.INVISIBLE);
            followNotifiedView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public User getUser2() {
        // Returns the same user field that the header is drawn from.
        return user;
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();

        // フォロー通知
        if (viewId == R.id.user_detail_collapsing_toolbar_follow_notified) {
            // Requests the opposite of the current flag; PushToggleCallback gets the requested
            // value and an empty item array, and isFollowNotified is not changed here.
            boolean notified = !isFollowNotified;
            followController.updateNotification(user, notified,
                    new PushToggleCallback(this, new FollowListItem[]{
                    }, notified));

            // フォローステータス
        } else if (viewId == R.id.user_detail_collapsing_toolbar_layout_status) {
            // The status button means profile settings on the user's own page; otherwise the
            // VideoPrefs.isAutoPlayEnabled check must pass, or a login dialog is shown.
            if (user.isMe()) {
                ProfileSettingActivity.launchForUserResult(this, user.getUserId());
            } else if (!VideoPrefs.isAutoPlayEnabled()) {
                CoroutineUtils.showLoginDialog(this);
            } else {
                if (user.isBlackList()) {
                    // A blacklisted user is removed from the blacklist first, so follow is offered
                    // only after that.
                    blackListController.removeFromBlacklist(null, user, blackListCallback);
                } else if (user.isFollow()) {
                    // Unfollowing goes through a confirmation dialog; followListener redraws after
                    // the change.
                    followController.showUnfollowDialog(user, followListener).show();
                } else {
                    // Follow runs directly, after YellBridge.setPlaylistMovie is called with the
                    // user's id.
                    YellBridge.setPlaylistMovie(user.getId(), null);
                    followController.follow(user, followListener);
                }
            }

            // オプションメニュー
        } else if (viewId == R.id.user_detail_collapsing_toolbar_icon_option) {
            // On the user's own page the option icon calls the router's onClose instead of opening
            // the report and blacklist sheet.
            if (user.isMe()) {
                shareLazy.getValue().onClose(this);
            } else {
                showOptionMenu();
            }
            // サブスクチャンネルのクリック
        } else if (viewId == R.id.user_detail_collapsing_toolbar_text_subs) {
            // subsInfo and subsMembership are passed as they are; subsMembership is null when no
            // membership has been stored.
            PlayPermissionDialog.INSTANCE.showChannelDialog(this, subsInfo, subsMembership);

        } else if (viewId == R.id.user_detail_collapsing_toolbar_icon_share) {
            if (user != null) {
                // Shares the user's share text; the null check skips this when no user is held.
                String shareUrl = user.getShareText();
                ToastUtil.shareText(shareUrl);
            }

        }
    }

}
