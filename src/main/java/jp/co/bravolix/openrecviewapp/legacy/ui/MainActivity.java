/*
 * The phone app's top screen. A bottom navigation bar switches among five tab fragments that share
 * one container. The header holds search, a menu button showing the profile image and notice
 * badge, a live button and a cast button. onCreate either restores the chosen tab and finds the
 * fragments by tag, or picks a default tab. refreshAll then loads user info and the unread notice
 * count and asks the navigation view to select the stored tab; the tab listener turns each tab id
 * into a fragment through switchFragment. After an external launch, the first refresh waits until
 * the second onResume.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import com.google.android.material.appbar.AppBarLayout;
import androidx.fragment.app.Fragment;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.mediarouter.media.MediaRouter;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.cast.CastDevice;
import com.google.android.libraries.cast.companionlibrary.cast.VideoCastManager;
import com.google.android.libraries.cast.companionlibrary.cast.callbacks.VideoCastConsumer;
import com.google.android.libraries.cast.companionlibrary.cast.callbacks.VideoCastConsumerImpl;

import app.legacy.navigation.BaseFragment;
import app.legacy.observer.AppContext;
import jp.co.bravolix.openrecviewapp.legacy.R;
import app.api.config.ApiConfig;
import jp.co.bravolix.openrecviewapp.legacy.config.UserSession;
import jp.co.bravolix.openrecviewapp.legacy.network.ApiError;
import jp.co.bravolix.openrecviewapp.legacy.network.api.ApiClient;
import jp.co.bravolix.openrecviewapp.legacy.network.api.NoticeApi;
import jp.co.bravolix.openrecviewapp.legacy.network.api.NoticeCallback;
import jp.co.bravolix.openrecviewapp.legacy.network.api.PointApi;
import jp.co.bravolix.openrecviewapp.legacy.network.api.UserInfoApi;
import jp.co.bravolix.openrecviewapp.legacy.network.callback.ApiCallback;
import jp.co.bravolix.openrecviewapp.legacy.network.fcm.FcmRegistrationService;
import jp.co.bravolix.openrecviewapp.legacy.network.model.NoticeCountListItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.User;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.TVMainActivity;
import jp.co.bravolix.openrecviewapp.legacy.ui.menu.MenuActivity;
import jp.co.bravolix.openrecviewapp.legacy.ui.search.SearchActivity;
import jp.co.bravolix.openrecviewapp.legacy.ui.top.TopBottomNavigationView;
import jp.co.bravolix.openrecviewapp.legacy.ui.top.TopBrowseFragment;
import jp.co.bravolix.openrecviewapp.legacy.ui.top.TopChannelRankingFragment;
import jp.co.bravolix.openrecviewapp.legacy.ui.top.TopFavoriteFragment;
import jp.co.bravolix.openrecviewapp.legacy.ui.top.TopLiveFragment;
import jp.co.bravolix.openrecviewapp.legacy.ui.top.TopNoticeFragment;
import jp.co.bravolix.openrecviewapp.legacy.util.Analytics;
import app.account.CastLauncher;
import app.account.DeviceUtils;
import app.imageloader.ImageLoader;
import jp.co.bravolix.openrecviewapp.legacy.util.Logger;
import jp.co.bravolix.openrecviewapp.legacy.util.UpdatePrompter;
import jp.co.bravolix.openrecviewapp.legacy.util.ViewUtils;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.pin.VideoPinControllerService;

public class MainActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "MainActivity";

    /* アクティビティ */
    private boolean startedExternally;
    /**
     * Counts onResume calls only while startedExternally is true. The deferred refresh runs once
     * this passes 1.
     */
    private int resumeCount;
    /**
     * Built once in onCreate. It is added in onResume and removed in onPause, so cast callbacks
     * arrive only while this screen is in the foreground.
     */
    private VideoCastConsumer castConsumer;

    /* API */
    private NoticeApi noticeApi;

    /* ビュー */
    private View badgeView;
    private ImageView menuIcon;
    private ImageView liveIcon;
    private MediaRouteButton castButton;
    private TopBottomNavigationView navigationView;

    /* フラグメント */
    private TopLiveFragment liveFragment;
    private TopBrowseFragment browseFragment;
    private TopNoticeFragment noticeFragment;
    private TopChannelRankingFragment channelRankingFragment;
    private TopFavoriteFragment favoriteFragment;

    /* 汎用 */
    // 0: live, 1: browse, 2: favorite, 3: channel ranking, 5: notice
    private int selectedNavigationId;
    /**
     * Last unread count from the server; 0 when the response has no first item.
     */
    private int unreadCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.debug(TAG, "onCreate");

        // On TV devices, finish and hand off to the TV activity. The return comes before
        // setContentView, so none of the views below exist for this instance.
        if (DeviceUtils.isTv()) {
            finish();
            startActivity(new Intent(this, TVMainActivity.class));
            return;
        }

        setContentView(R.layout.activity_main);

        noticeApi = new NoticeApi(this);

        menuIcon = findViewById(R.id.main_menu);
        badgeView = findViewById(R.id.main_badge);
        // The badge, live icon and cast button start hidden. updateBadgeVisibility, onResume and
        // updateCastButton later decide whether each one appears.
        badgeView.setVisibility(View.GONE);
        liveIcon = findViewById(R.id.main_live);
        liveIcon.setVisibility(View.GONE);
        castButton = findViewById(R.id.main_cast);
        // updateCastButton compares against the current visibility, so this GONE start makes the
        // first available route trigger the fade-in.
        castButton.setVisibility(View.GONE);
        VideoCastManager.getInstance().addMediaRouterButton(castButton);
        castConsumer = new VideoCastConsumerImpl() {
            @Override
            public void onDeviceSelected(CastDevice device, MediaRouter.RouteInfo info) {
                Logger.debug(TAG, "onDeviceSelected:" + device);
                // Runs only for a non-null device: it sends the analytics event, stops the pinned
                // video through VideoPinControllerService and shows a toast built from the
                // application context.
                if (device != null) {
                    Analytics.sendEvent("chromecast", "connected", "top");
                    VideoPinControllerService.stopPip();

                    Toast.makeText(AppContext.getContext(), R.string.message_player_option_chromecast_on, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onCastAvailabilityChanged(boolean castPresent) {
                Logger.debug(TAG, "onCastAvailabilityChanged:" + castPresent);
                // Re-checks route availability so the cast button fades in or out to match.
                updateCastButton();
            }
        };

        // Declared final so the anonymous tab listener below can capture it.
        final AppBarLayout appBar = findViewById(R.id.main_appbar);

        navigationView = findViewById(R.id.main_navigation);
        navigationView.setListener(new TopBottomNavigationView.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int id, boolean reselected) {
                // Stored before the reselect check so getSelectedFragment reads the tab that was
                // just tapped.
                selectedNavigationId = id;

                // Tapping the current tab again expands the app bar without animation and scrolls
                // the current fragment to the top; no fragment is switched.
                if (reselected) {
                    appBar.setExpanded(true, false);

                    BaseFragment fragment = getSelectedFragment();
                    if (fragment != null) {
                        fragment.scrollToTop();
                    }

                    return;
                }

                switch (selectedNavigationId) {
                    case 0:
                        // Each case writes the returned fragment back to its field, so later
                        // hides, refreshes and getSelectedFragment reach a newly created instance.
                        liveFragment = (TopLiveFragment) switchFragment(liveFragment, "TopLiveFragment", TopLiveFragment.class);
                        break;

                    case 1:
                        browseFragment = (TopBrowseFragment) switchFragment(browseFragment, "TopBrowseFragment", TopBrowseFragment.class);
                        break;

                    case 2:
                        favoriteFragment = (TopFavoriteFragment) switchFragment(favoriteFragment, "TopFavoriteFragment", TopFavoriteFragment.class);
                        break;

                    case 3:
                        channelRankingFragment = (TopChannelRankingFragment) switchFragment(channelRankingFragment, "TopChannelRankingFragment", TopChannelRankingFragment.class);
                        break;

                    case 5:
                        noticeFragment = (TopNoticeFragment) switchFragment(noticeFragment, "TopNoticeFragment", TopNoticeFragment.class);
                        // Opening the notice tab clears its badge at once, before the server
                        // request below completes.
                        navigationView.setBadgeCount(0);
                        // Mark the notices as read on the server
                        NoticeApi noticeApi = MainActivity.this.noticeApi;
                        noticeApi.enqueue(noticeApi.createRequest(2, Uri.parse(ApiConfig.API_BASE_URL + "api/v5/users/me/notifications/notice").buildUpon().build().toString(), new NoticeCallback(noticeApi)));
                        break;
                }
            }
        });

        findViewById(R.id.main_search).setOnClickListener(this);
        findViewById(R.id.main_menu).setOnClickListener(this);
        findViewById(R.id.main_live).setOnClickListener(this);

        // Runs on every create, including recreation after a configuration change.
        FcmRegistrationService.register();

        Intent intent = getIntent();
        startedExternally = false;
        resumeCount = 0;
        if (savedInstanceState == null) {
            // A fresh start opens the favorite tab (2) when the user chose it as default,
            // otherwise the live tab (0).
            selectedNavigationId = UserSession.isFavoriteTabDefault() ? 2 : 0;

            startedExternally = intent.getBooleanExtra("extra_external", false);
            if (startedExternally) {
                // The flag stays true only if ExternalStartActivity.start returns true. If it
                // returns false, refreshAll runs immediately below.
                startedExternally = ExternalStartActivity.start(this, intent);
            }

            // Points are fetched only on a fresh start, not on recreation.
            PointApi.fetch(this);

        } else {
            // The fragment manager restores fragments itself. Finding them by their tags lets
            // switchFragment hide them and onRefresh refresh them.
            selectedNavigationId = savedInstanceState.getInt("key_selected_navigation_id");

            liveFragment = findFragment("TopLiveFragment", TopLiveFragment.class);
            browseFragment = findFragment("TopBrowseFragment", TopBrowseFragment.class);
            noticeFragment = findFragment("TopNoticeFragment", TopNoticeFragment.class);
            channelRankingFragment = findFragment("TopChannelRankingFragment", TopChannelRankingFragment.class);
            favoriteFragment = findFragment("TopFavoriteFragment", TopFavoriteFragment.class);
        }

        // After an external launch, the refresh is left to onResume.
        if (!startedExternally) {
            refreshAll();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putInt("key_selected_navigation_id", selectedNavigationId);
    }

    @Override
    protected String getScreenName() {
        return "top";
    }

    @Override
    protected boolean isTopScreen() {
        return true;
    }

    /**
     * Loads user info and the notice count, then selects the stored tab.
     */
    private void refreshAll() {
        fetchUserInfo();
        fetchNoticeCount();
        navigationView.selectTab(selectedNavigationId);
    }

    @Override
    public final void onTabReselected() {
        // Reloads everything and then calls completeReload.
        refreshAll();
        completeReload();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Example: create, then resume (count 1, nothing happens), then the external screen opens,
        // then back to resume (count 2). The second resume runs refreshAll and clears the flag.
        // Without an external launch, each resume refreshes only the notice count.
        if (startedExternally) {
            resumeCount++;

            if (resumeCount > 1) {
                refreshAll();
                startedExternally = false;
            }

        } else {
            fetchNoticeCount();
        }

        updateCastButton();

        // Visibility is changed only when the user setting differs from what is shown.
        boolean oldLiveIconVisibility = ViewUtils.isVisible(liveIcon);
        boolean newLiveIconVisibility = !UserSession.isLiveButtonHidden();
        if (oldLiveIconVisibility != newLiveIconVisibility) {
            ViewUtils.setVisible(liveIcon, newLiveIconVisibility);
        }

        // The update prompt appears unless both the confirmed and completed flags are set.
        if (!UserSession.isPromptConfirmed() || !UserSession.isPromptCompleted()) {
            UpdatePrompter.show(this);
        }

        // Pairs with onPause, which decrements the UI counter and removes the consumer in the
        // reverse order.
        VideoCastManager.getInstance().addVideoCastConsumer(castConsumer);
        VideoCastManager.getInstance().incrementUiCounter();
    }

    @Override
    public void onPause() {
        VideoCastManager.getInstance().decrementUiCounter();
        VideoCastManager.getInstance().removeVideoCastConsumer(castConsumer);

        super.onPause();
    }

    @Override
    public void onClick(View v) {
        // Repeated taps caught by isRapidClick are dropped, so the same screen is not opened
        // twice.
        if (ViewUtils.isRapidClick(v)) {
            return;
        }

        int id = v.getId();
        if (id == R.id.main_search) {
            SearchActivity.start(this);
            return;
        }
        if (id == R.id.main_menu) {
            MenuActivity.start(this);
            return;
        }
        if (id == R.id.main_live) {
            CastLauncher.launchCastOrLogin(this);
        }
    }

    /**
     * Updates the header badge and profile icon, then refreshes each tab fragment created so far.
     * Tabs never opened stay null and are skipped.
     */
    @Override
    public final void onRefresh() {
        updateBadgeVisibility();
        updateProfileIcon();

        if (liveFragment != null) liveFragment.refresh();
        if (browseFragment != null) browseFragment.refresh();
        if (favoriteFragment != null) favoriteFragment.refresh();
        if (channelRankingFragment != null) channelRankingFragment.refresh();
        if (noticeFragment != null) noticeFragment.refresh();
    }

    private void updateBadgeVisibility() {
        badgeView.setVisibility(NoticeApi.hasBadge() ? View.VISIBLE : View.GONE);
    }

    private void fetchNoticeCount() {
        noticeApi.fetchCount(new ApiCallback<NoticeCountListItem>(new NoticeCountListItem[0]) {
            @Override
            public void onResponse(NoticeCountListItem response) {
                // Example: a first item with 3 unread sets the badge to 3. An empty response gives
                // 0.
                unreadCount = response.getFirstItem() != null ? response.getFirstItem().getUnreadCount() : 0;
                navigationView.setBadgeCount(unreadCount);
                updateBadgeVisibility();
            }

            @Override
            public void onError(ApiError error) {
                // Any error clears the badge. A 401 while logged in is passed to handleApiError
                // first and then logs the user out.
                navigationView.setBadgeCount(0);
                if (error.statusCode == 401 && UserSession.isLoggedIn()) {
                    handleApiError(error);
                    ApiClient.logout();
                }
            }
        });
    }

    private void fetchUserInfo() {
        // Runs only when logged in. Success refreshes the profile icon and errors are ignored.
        if (UserSession.isLoggedIn()) {
            new UserInfoApi(this).fetch(new ApiCallback<User>(new User[0]) {
                @Override
                public void onResponse(User response) {
                    updateProfileIcon();
                }

                @Override
                public void onError(ApiError error) {

                }
            });
        }
    }

    private void updateProfileIcon() {
        // Logged-out users get the default face drawable instead of a loaded image.
        if (UserSession.isLoggedIn()) {
            ImageLoader.loadProfileImage(menuIcon, UserSession.getProfileImageUrl());
        } else {
            menuIcon.setImageResource(R.drawable.profile_face_50x50_01);
        }
    }

    private void updateCastButton() {
        boolean oldVisible = ViewUtils.isVisible(castButton);
        boolean newVisible = VideoCastManager.getInstance().isAnyRouteAvailable();
        if (oldVisible != newVisible) {
            // To show the button, alpha is set to 0 before it becomes visible, then animated to 1.
            // Clearing the listener stops a hide listener left from an earlier fade-out from
            // setting GONE after this fade-in ends.
            if (newVisible) {
                castButton.setAlpha(0f);
                castButton.setVisibility(View.VISIBLE);
                castButton.animate().alpha(1f).setListener(null);
            } else {
                // To hide the button, it fades to 0 and becomes GONE only when the animation ends,
                // so it stays in the layout while fading.
                castButton.animate().alpha(0f).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        castButton.setVisibility(View.GONE);
                    }
                });
            }
        }
    }

    /**
     * Maps a tab id to its fragment field. Unknown ids and tabs not yet created return null, which
     * callers check.
     */
    private BaseFragment getSelectedFragment() {
        switch (selectedNavigationId) {
            case 0:
                return liveFragment;
            case 1:
                return browseFragment;
            case 2:
                return favoriteFragment;
            case 3:
                return channelRankingFragment;
            case 5:
                return noticeFragment;
            default:
                return null;
        }
    }

    // Hides every tab fragment, then shows the requested one, creating it if needed
    private Fragment switchFragment(Fragment fragment, String tag, Class fragmentClass) {
        // All tab fragments are hidden first, including the target; the else branch shows it again
        // when it already exists.
        hideFragment(liveFragment);
        hideFragment(browseFragment);
        hideFragment(noticeFragment);
        hideFragment(channelRankingFragment);
        hideFragment(favoriteFragment);

        // A null field may still have a fragment in the manager, for example after recreation, so
        // it is looked up by tag before a new one is created.
        if (fragment == null) {
            fragment = (Fragment) findFragment(tag, fragmentClass);
        }

        if (fragment == null) {
            // The tag picks which newInstance to call. A tag matching no case leaves the fragment
            // null, so nothing is added and null is returned.
            switch (tag) {
                case "TopLiveFragment":
                    fragment = TopLiveFragment.newInstance();
                    break;

                case "TopBrowseFragment":
                    fragment = TopBrowseFragment.newInstance();
                    break;

                case "TopNoticeFragment":
                    fragment = TopNoticeFragment.newInstance();
                    break;

                case "TopChannelRankingFragment":
                    fragment = TopChannelRankingFragment.newInstance();
                    break;

                case "TopFavoriteFragment":
                    fragment = TopFavoriteFragment.newInstance();
                    break;
            }

            if (fragment != null) {
                // The tag used here is the one findFragment searches later.
                // commitAllowingStateLoss avoids the exception a commit throws after state is
                // saved, at the cost of losing the transaction in that case.
                getSupportFragmentManager().beginTransaction().add(R.id.main_container, fragment, tag).commitAllowingStateLoss();
            }
        } else {
            showFragment(fragment);
        }

        return fragment;
    }
}
