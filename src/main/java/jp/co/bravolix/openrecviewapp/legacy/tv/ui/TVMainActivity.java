/*
 * Builds and runs the TV home screen: a leanback browse fragment whose side headers are Home,
 * Game, Channel and Settings sections, plus a Favorite section that updateAccountRows adds while a
 * user session is logged in and removes once it is not. onCreate puts one ListRow per section into
 * rowsAdapter, each wrapping its section adapter through wrapRowAdapter, then sets the
 * MainBrowseFragment's fields and views directly before committing it. onResume checks the login
 * state, syncs the account rows and reloads every row once thirty minutes have passed. Click and
 * focus listeners shared by the presenters open detail, player and settings screens, and delay
 * background changes through a Timer whose task posts back to the main thread.
 */
package jp.co.bravolix.openrecviewapp.legacy.tv.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import androidx.leanback.widget.SearchOrbView;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.OnItemViewClickedListener;
import androidx.leanback.widget.OnItemViewSelectedListener;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.PresenterSelector;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;
import androidx.leanback.widget.HeaderItem;
import androidx.core.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import app.legacy.observer.AppContext;
import jp.co.bravolix.openrecviewapp.legacy.ResourceIds;
import app.api.config.ApiConfig;
import jp.co.bravolix.openrecviewapp.legacy.data.UserSession;
import jp.co.bravolix.openrecviewapp.legacy.data.topic.TopicTracker;
import jp.co.bravolix.openrecviewapp.legacy.network.ApiError;
import jp.co.bravolix.openrecviewapp.legacy.network.api.ApiClient;
import jp.co.bravolix.openrecviewapp.legacy.network.api.LoginCheckRequest;
import jp.co.bravolix.openrecviewapp.legacy.network.api.UserInfoApi;
import jp.co.bravolix.openrecviewapp.legacy.network.cache.GameConverter;
import jp.co.bravolix.openrecviewapp.legacy.network.cache.MovieCollector;
import jp.co.bravolix.openrecviewapp.legacy.network.cache.UserRepository;
import jp.co.bravolix.openrecviewapp.legacy.network.callback.ApiCallback;
import jp.co.bravolix.openrecviewapp.legacy.network.model.ApiResponse;
import jp.co.bravolix.openrecviewapp.legacy.network.model.Game;
import jp.co.bravolix.openrecviewapp.legacy.network.model.LoginCheckItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.Movie;
import jp.co.bravolix.openrecviewapp.legacy.network.model.SearchListItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.TopicItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.User;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.browse.BrowsePage;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.browse.fragment.BrowsePageRow;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.browse.fragment.MainBrowseFragment;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.common.CardPresenter;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.common.ChannelPresenter;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.common.ContentPresenter;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.common.DetailController;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.common.DetailDescriptionPresenter;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.common.GamePresenter;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.common.GroupPresenter;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.common.IconHeaderItem;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.common.PosterPresenter;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.common.TVDialogActivity;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.common.TopicPresenter;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.favorite.ChannelFeedRow;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.favorite.GameRow;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.favorite.MovieRow;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.favorite.TimelineRow;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.game.TVGameDetailActivity;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.home.ChannelTrendingRow;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.home.ComingUpRow;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.home.PopularRow;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.home.SpotlightPresenter;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.home.SpotlightRow;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.home.TopicsRow;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.home.TrendingGamesRow;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.search.TVSearchActivity;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.setting.SettingItem;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.setting.SettingPresenter;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.setting.TVAutoPlaySettingActivity;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.setting.TVChatTTSSettingActivity;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.setting.TVLoginActivity;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.setting.TVSettingUrlDisplayActivity;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.user.TVChannelDetailActivity;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.video.TVVideoPlayerActivity;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.video.recommendation.UpdateRecommendationsService;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.web.TVWebViewActivity;
import jp.co.bravolix.openrecviewapp.legacy.util.Analytics;
import jp.co.bravolix.openrecviewapp.legacy.util.DialogUtils;
import jp.co.bravolix.openrecviewapp.legacy.util.Logger;
import jp.co.bravolix.openrecviewapp.legacy.util.NumberFormatter;
import jp.co.bravolix.openrecviewapp.legacy.util.PremiumStore;
import jp.co.bravolix.openrecviewapp.legacy.util.ViewUtils;

public class TVMainActivity extends BaseTvActivity {
    /**
     * Log tag for the Logger.debug calls in the headers transition listener and onKeyDown.
     */
    private static final String TAG = TVMainActivity.class.getSimpleName();
    /**
     * The home-section rows are created once in onCreate and never reassigned, so reloadRows and
     * resumeRows call them without null checks.
     */
    private TopicsRow topicsRow;
    /**
     * Time in milliseconds of the last full reload. It is set in onCreate and in reloadRows, and
     * onResume compares it against a thirty-minute limit.
     */
    private long lastRefreshTime;
    /**
     * rowsAdapter holds the section ListRows shown as headers; contentAdapter holds the Home
     * section's rows before wrapRowAdapter wraps it.
     */
    private androidx.leanback.widget.ArrayObjectAdapter rowsAdapter, contentAdapter;
    /**
     * The four account rows stay null until createAccountRows runs for a logged-in session, which
     * is why reloadRows and resumeRows check each one for null.
     */
    private ChannelFeedRow channelRow;
    private GameRow gameRow;
    private MovieRow movieRow;
    private TimelineRow timelineRow;
    /**
     * Attached to the window in onCreate. BackgroundUpdateTask and bitmapTarget change its
     * drawable and bitmap as cards gain focus.
     */
    private androidx.leanback.app.BackgroundManager backgroundManager;

    private ComingUpRow comingUpRow;
    private ChannelTrendingRow trendingChannelsRow;
    private TrendingGamesRow trendingGamesRow;
    private PopularRow popularArchiveRow;
    private PopularRow popularMovieRow;
    private PopularRow popularLiveRow;
    private SpotlightRow spotlightRow;
    /**
     * Non-null exactly while the Favorite section is in rowsAdapter. updateAccountRows uses it to
     * decide between adding the section and updating the rows already there.
     */
    private ListRow favoriteRow;
    /**
     * Non-null while the type 4 settings entry is in settingsRow, so updateAccountRows never
     * inserts it twice.
     */
    private SettingItem mypageItem;

    private MainBrowseFragment browseFragment;
    /**
     * Shown and hidden by the headers transition listener and watched in onKeyDown. It is looked
     * up only at the end of onCreate, after the listener that reads it has been set up.
     */
    private Button refreshButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before findViewById for the refresh button and before the
        // fragment replaces into tv_main_container.
        setContentView(ResourceIds.AppLayout.activity_tv_main);

        // schedule recommendation updates
        UpdateRecommendationsService.scheduleUpdates();

        // 基幹レイアウトアダプター
        rowsAdapter = new androidx.leanback.widget.ArrayObjectAdapter(new ListRowPresenter());

        //
        // ここからコンテンツタブレイアウト
        //
        {

            {
                IconHeaderItem header = new IconHeaderItem(ResourceIds.DrawableRes.icon_android_home, getString(ResourceIds.AppString.tv_home));
                contentAdapter = new androidx.leanback.widget.ArrayObjectAdapter(new CardPresenter());


                // Each Home row gets its own presenter instance. Every presenter gets the same
                // focusListener, so focusing any card updates the shared background.
                ContentPresenter presenter = new SpotlightPresenter();
                presenter.focusChangeListener = focusListener;
                spotlightRow = new SpotlightRow(this, presenter);
                HeaderItem spotlightHeader = new HeaderItem(AppContext.getString(ResourceIds.AppString.tv_spotlight));
                contentAdapter.add(new ListRow(spotlightHeader, spotlightRow));

                presenter = new DetailDescriptionPresenter();
                presenter.focusChangeListener = focusListener;
                // The position fields give the rows their order, 1 to 5, below the spotlight row.
                // The spotlight row is added first and has no position set.
                popularLiveRow = new PopularRow(this, presenter, 1);
                popularLiveRow.position = 1;
                popularLiveRow.addTo(contentAdapter, ResourceIds.AppString.popular_live);

                presenter = new DetailDescriptionPresenter();
                presenter.focusChangeListener = focusListener;
                comingUpRow = new ComingUpRow(this, presenter);
                comingUpRow.position = 2;
                comingUpRow.addTo(contentAdapter, ResourceIds.AppString.coming_up_movie);

                presenter = new DetailDescriptionPresenter();
                presenter.focusChangeListener = focusListener;
                popularMovieRow = new PopularRow(this, presenter, 6);
                popularMovieRow.position = 3;
                popularMovieRow.addTo(contentAdapter, ResourceIds.AppString.popular_movie);

                presenter = new DetailDescriptionPresenter();
                presenter.focusChangeListener = focusListener;
                popularArchiveRow = new PopularRow(this, presenter, 5);
                popularArchiveRow.position = 4;
                popularArchiveRow.addTo(contentAdapter, ResourceIds.AppString.popular_archive);


                // Topic cards use TopicPresenter, and the click listener casts their view holders
                // to TopicPresenter.TopicViewHolder to hide the unread badge.
                presenter = new TopicPresenter();
                presenter.focusChangeListener = focusListener;
                topicsRow = new TopicsRow(this, presenter);
                topicsRow.position = 5;
                topicsRow.addTo(contentAdapter, ResourceIds.AppString.topics);


                // The Home section becomes the first ListRow in rowsAdapter, at index 0. Game,
                // Channel and Settings follow at indexes 1, 2 and 3, and updateAccountRows inserts
                // Favorite at index 3 relative to this order.
                rowsAdapter.add(new ListRow(header, wrapRowAdapter(contentAdapter)));
            }

            {
                IconHeaderItem header = new IconHeaderItem(ResourceIds.DrawableRes.icon_android_game, getString(ResourceIds.AppString.game));
                androidx.leanback.widget.ArrayObjectAdapter gameAdapter = new androidx.leanback.widget.ArrayObjectAdapter(new CardPresenter());

                ContentPresenter presenter = new GamePresenter();
                presenter.focusChangeListener = focusListener;
                trendingGamesRow = new TrendingGamesRow(this, presenter);
                trendingGamesRow.addTo(gameAdapter, ResourceIds.AppString.tv_trending_games);

                rowsAdapter.add(new ListRow(header, wrapRowAdapter(gameAdapter)));
            }

            {
                IconHeaderItem header = new IconHeaderItem(ResourceIds.DrawableRes.icon_android_channel, getString(ResourceIds.AppString.channel));
                androidx.leanback.widget.ArrayObjectAdapter channelAdapter = new androidx.leanback.widget.ArrayObjectAdapter(new CardPresenter());

                ContentPresenter presenter = new ChannelPresenter();
                presenter.focusChangeListener = focusListener;
                trendingChannelsRow = new ChannelTrendingRow(this, presenter);
                trendingChannelsRow.addTo(channelAdapter, ResourceIds.AppString.tv_trending_channels);

                rowsAdapter.add(new ListRow(header, wrapRowAdapter(channelAdapter)));
            }

            {
                IconHeaderItem header = new IconHeaderItem(ResourceIds.DrawableRes.icon_android_setting, getString(ResourceIds.AppString.setting));

                // The type numbers here are the ones the click listener's switch checks. For
                // example, type 5 opens the chat speech settings and is added only when
                // DialogUtils.ttsSupported is true.
                ArrayList<SettingItem> settingItems = new ArrayList<>();
                settingItems.add(new SettingItem(0, ResourceIds.DrawableRes.icon_android_setting_login, 0));
                settingItems.add(new SettingItem(1, ResourceIds.DrawableRes.icon_android_setting_play, ResourceIds.AppString.tv_autoplay));
                if (DialogUtils.ttsSupported) {
                    settingItems.add(new SettingItem(5, ResourceIds.DrawableRes.icon_android_chat, ResourceIds.AppString.speak_chat_title));
                }
                settingItems.add(new SettingItem(2, ResourceIds.DrawableRes.icon_android_setting_term, ResourceIds.AppString.tv_term_of_service));
                settingItems.add(new SettingItem(3, ResourceIds.DrawableRes.icon_android_setting_privacy_policy, ResourceIds.AppString.tv_privacy_policy));

                SettingPresenter settingPresenter = new SettingPresenter();
                // The settings entries are fixed in the list above, so load() has nothing to
                // fetch. setItems fills the row straight away.
                settingsRow = new DetailController<Object, SearchListItem<Object>>(this, settingPresenter) {
                    @Override
                    public final void load() {
                    }
                };
                settingsRow.setItems(settingItems);

                // Settings use a plain ListRowPresenter adapter holding one ListRow around
                // settingsRow, not a CardPresenter adapter built through addTo like the other
                // sections.
                ListRowPresenter presenter = new ListRowPresenter();
                androidx.leanback.widget.ArrayObjectAdapter rowAdapter = new androidx.leanback.widget.ArrayObjectAdapter(presenter);
                rowAdapter.add(new ListRow(settingsRow));
                rowsAdapter.add(new ListRow(header, wrapRowAdapter(rowAdapter)));
            }
        }

        browseFragment = new MainBrowseFragment();

        // adapter: headers and rows follow the list rows unless the first row holds a page
        browseFragment.adapter = rowsAdapter;
        // The branch below depends on the first child of the Home section. wrapRowAdapter makes
        // that child a GroupPresenter.
        Object firstRow = browseFragment.adapter.get(0);
        ListRow firstListRow;
        if (firstRow instanceof ListRow
                && !((firstListRow = (ListRow) firstRow).getAdapter().get(0) instanceof BrowsePageRow)
                && !(firstListRow.getAdapter().get(0) instanceof BrowsePage)) {
            // The fragment has not been committed yet, so its headers fragment and rows adapter
            // may not exist. The adapters are only pushed to them when both are present.
            if (browseFragment.mainRowsAdapter != null && browseFragment.headersFragment != null) {
                browseFragment.headersFragment.setAdapter(rowsAdapter);
                browseFragment.mainRowsAdapter.setAdapter(rowsAdapter);
            }
        } else {
            // In page mode the rows adapter is cleared, and the fragment shows the BrowsePage
            // taken from the first row instead.
            browseFragment.mainRowsAdapter = null;
            if (browseFragment.headersFragment != null) {
                browseFragment.headersFragment.setAdapter(rowsAdapter);
            }
            // This cast is reached only when the first child is not a plain row. If the first
            // element is a ListRow holding a BrowsePageRow, which is not a BrowsePage, this cast would
            // throw.
            browseFragment.currentPage = (BrowsePage) ((ListRow) firstRow).getAdapter().get(0);
        }

        // search button
        browseFragment.onSearchClickedListener = searchClickListener;
        // The same pattern repeats for each setting below: the value is stored on the fragment
        // field, and it is applied straight to the title view or headers fragment only if that
        // view already exists.
        if (browseFragment.titleView != null) {
            browseFragment.titleView.setOnSearchClickedListener(searchClickListener);
        }

        // item listeners
        browseFragment.onItemClickedListener = itemClickListener;
        // The click listener is kept on the fragment field and, when a rows adapter exists, set on
        // it too. The select listener is only stored.
        if (browseFragment.mainRowsAdapter != null) {
            browseFragment.mainRowsAdapter.setOnItemViewClickedListener(itemClickListener);
        }
        browseFragment.onItemSelectedListener = itemSelectedListener;

        // brand color
        browseFragment.brandColor = ContextCompat.getColor(this, ResourceIds.AppColor.bg_gray);
        browseFragment.brandColorSet = true;
        if (browseFragment.headersFragment != null) {
            browseFragment.setBrandColor(browseFragment.brandColor);
        }

        // search orb color
        browseFragment.searchAffordanceColors = new SearchOrbView.Colors(ContextCompat.getColor(this, ResourceIds.AppColor.press));
        browseFragment.searchAffordanceColorSet = true;
        if (browseFragment.titleView != null) {
            browseFragment.titleView.setSearchAffordanceColors(browseFragment.searchAffordanceColors);
        }

        // badge
        Drawable badge = ContextCompat.getDrawable(this, ResourceIds.DrawableRes.android_logo);
        // The badge is compared by reference, so the fields and the title view change only when a
        // different Drawable object is given.
        if (browseFragment.badgeDrawable != badge) {
            browseFragment.badgeDrawable = badge;
            if (browseFragment.titleView != null) {
                browseFragment.titleView.setBadgeDrawable(badge);
            }
        }

        // header presenter
        browseFragment.headerPresenterSelector = new PresenterSelector() {
            @Override
            public Presenter getPresenter(Object o) {
                // Every header, whatever its item, is drawn by a new PosterPresenter.
                return new PosterPresenter();
            }
        };
        if (browseFragment.headersFragment != null) {
            browseFragment.headersFragment.setPresenterSelector(browseFragment.headerPresenterSelector);
        }

        browseFragment.headersTransitionListener = new MainBrowseFragment.OnHeadersTransitionListener() {
            @Override
            public void onHeadersTransitionStop(boolean withHeaders) {
                Logger.debug(TAG, "onHeadersTransitionStop withHeaders:" + withHeaders);
                // The refresh button is visible only while the header column is showing. This
                // reads the refreshButton field when the transition ends, after onCreate has
                // assigned it.
                ViewUtils.setVisible(refreshButton, withHeaders);
            }
        };

        // commitAllowingStateLoss lets the commit go ahead even after the activity state has been
        // saved. A transaction made at that point may be lost on restore.
        getSupportFragmentManager().beginTransaction()
                .replace(ResourceIds.AppId.tv_main_container, browseFragment)
                .commitAllowingStateLoss();

        // background
        backgroundManager = androidx.leanback.app.BackgroundManager.getInstance(this);
        // The background manager must be attached to the window before its color or drawable is
        // set. The plain bg color shows until a focused card supplies an image.
        backgroundManager.attach(getWindow());
        backgroundManager.setColor(ContextCompat.getColor(this, ResourceIds.AppColor.bg));

        // load user information
        if ((UserSession.isLoggedIn() && UserSession.getAccountId() <= 0) || UserSession.getUserId() <= 0) {
            UserInfoApi api = new UserInfoApi(this);
            api.request(new ApiCallback(new User[0]) {
                @Override
                public void onResponse(Object response) {
                }

                @Override
                public void onError(ApiError error) {
                }
            });
        }

        // Starting the clock here means the first onResume, right after onCreate, does not trigger
        // the thirty-minute reload.
        lastRefreshTime = System.currentTimeMillis();

        // refresh
        refreshButton = (Button) findViewById(ResourceIds.AppId.tv_main_refresh);
        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event uses "tv_top", the same string getPageName returns.
                Analytics.sendEvent("tv_top", "refresh");
                reloadRows();
                // After reloading, focus goes back into the browse fragment and leaves the refresh
                // button.
                browseFragment.restoreFocus();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Pressing up on the refresh button sends focus back into the browse fragment. The key is
        // still passed to super, so the default handling runs too.
        if (refreshButton.isFocused() && keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            Logger.debug(TAG, "onKeyDown RefreshButton focused up");
            browseFragment.restoreFocus();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();

        // For a logged-in session the account rows change only after the login check succeeds. A
        // logged-out session syncs them at once, which removes the Favorite section and the
        // my-page entry.
        if (UserSession.isLoggedIn()) {
            LoginCheckRequest.check(this, new ApiCallback(new LoginCheckItem[0]) {
                @Override
                public void onResponse(Object response) {
                    TVMainActivity.this.updateAccountRows();
                }

                @Override
                public void onError(ApiError error) {
                    // status -99 from the login check ends the session
                    if (error.response != null && NumberFormatter.isEqual(error.response.getStatus(), "-99")) {
                        TVMainActivity.this.logout();
                        TVMainActivity.this.showError(error);
                    }
                }
            });
            // The premium store is reset and restored on every resume while logged in.
            PremiumStore.reset();
            PremiumStore.restore(this);
        } else {
            updateAccountRows();
        }

        // 1800000 ms is 30 minutes. For example, a resume 31 minutes after the last reload gives
        // 1860000 > 1800000 and reloads every row. A resume after 29 minutes leaves the rows as
        // they are.
        if (lastRefreshTime > 0 &&
                System.currentTimeMillis() - lastRefreshTime > 1800000L) {

            reloadRows();
        }
    }

    /**
     * Called from onResume, either directly or from the login check callback. It may run many
     * times, so it adds the Favorite section and the my-page entry once, updates them on later
     * calls, and removes them after logout.
     */
    final void updateAccountRows() {
        if (UserSession.isLoggedIn()) {
            if (favoriteRow == null) {
                IconHeaderItem header = new IconHeaderItem(ResourceIds.DrawableRes.icon_android_topics, getString(ResourceIds.AppString.favorite));
                favoriteRow = new ListRow(header, createAccountRows());
                // Index 3 puts Favorite after Home, Game and Channel (0, 1, 2), which moves
                // Settings from index 3 to 4.
                rowsAdapter.add(3, favoriteRow);
            } else {
                // favoriteRow is set only together with the four rows built in createAccountRows,
                // so they are non-null in this branch.
                timelineRow.update();
                movieRow.update();
                gameRow.update();
                channelRow.update();
            }

            if (mypageItem == null) {
                mypageItem = new SettingItem(4, ResourceIds.DrawableRes.icon_android_setting_mypage, ResourceIds.AppString.mypage);
                // The my-page entry goes in front at index 0, ahead of the login entry.
                settingsRow.addItem(0, mypageItem);
            }
        } else {
            if (favoriteRow != null) {
                rowsAdapter.remove(favoriteRow);
                favoriteRow = null;
            }

            if (mypageItem != null) {
                settingsRow.removeItem(mypageItem);
                mypageItem = null;
                // Only the removal path calls notifyChanged on the settings row's adapter. The add
                // path relies on addItem alone.
                settingsRow.itemsAdapter.notifyChanged();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Each request code gets its own refresh. Codes 201 and 251 refresh the settings row, and
        // 221 also reloads trending games.
        switch (requestCode) {
            case 201:
                settingsRow.refresh();
                break;
            case 221:
                trendingGamesRow.reload();
                settingsRow.refresh();
                break;
            case 231:
                // Code 231 logs out only when the result is RESULT_OK and a session is still
                // logged in. Any other case returns without doing anything.
                if (resultCode != RESULT_OK || !UserSession.isLoggedIn()) {
                    return;
                }
                logout();
                break;
            case 251:
                settingsRow.refresh();
                break;
        }
    }

    @Override
    protected final void reloadRows() {
        lastRefreshTime = System.currentTimeMillis();

        spotlightRow.reload();
        popularLiveRow.reload();
        comingUpRow.reload();
        popularMovieRow.reload();
        popularArchiveRow.reload();
        trendingGamesRow.reload();
        trendingChannelsRow.reload();
        topicsRow.reload();

        // Account rows exist only after a logged-in updateAccountRows has called
        // createAccountRows.
        if (timelineRow != null)
            timelineRow.reload();

        if (movieRow != null)
            movieRow.reload();

        if (gameRow != null)
            gameRow.reload();

        if (channelRow != null)
            channelRow.reload();
    }

    @Override
    protected final void resumeRows() {
        spotlightRow.resume();
        popularLiveRow.resume();
        comingUpRow.resume();
        popularMovieRow.resume();
        popularArchiveRow.resume();
        trendingGamesRow.resume();
        trendingChannelsRow.resume();
        topicsRow.resume();

        if (timelineRow != null)
            timelineRow.resume();

        if (movieRow != null)
            movieRow.resume();

        if (gameRow != null)
            gameRow.resume();

        if (channelRow != null)
            channelRow.resume();
    }

    /**
     * Builds the Favorite section's four rows in the order timeline, channel, game, movie, with
     * positions 0 to 3. It also assigns the account row fields that reloadRows, resumeRows and
     * updateAccountRows use.
     */
    private androidx.leanback.widget.ArrayObjectAdapter createAccountRows() {
        {
            // This local rowsAdapter hides the field of the same name. It collects only the
            // Favorite rows and does not touch the section list.
            androidx.leanback.widget.ArrayObjectAdapter rowsAdapter = new androidx.leanback.widget.ArrayObjectAdapter(new CardPresenter());
            timelineRow = new TimelineRow(this, new DetailDescriptionPresenter());
            timelineRow.position = 0;
            // Unlike the Home rows, these presenters get no focusListener. They also pass
            // loadListener and true to addTo.
            timelineRow.addTo(rowsAdapter, ResourceIds.AppString.timeline, loadListener, true);

            channelRow = new ChannelFeedRow(this, new ChannelPresenter());
            channelRow.position = 1;
            channelRow.addTo(rowsAdapter, ResourceIds.AppString.channel, loadListener, true);

            gameRow = new GameRow(this, new GamePresenter());
            gameRow.position = 2;
            gameRow.addTo(rowsAdapter, ResourceIds.AppString.game, loadListener, true);

            movieRow = new MovieRow(this, new DetailDescriptionPresenter());
            movieRow.position = 3;
            movieRow.addTo(rowsAdapter, ResourceIds.AppString.movie, loadListener, true);

            return wrapRowAdapter(rowsAdapter);
        }
    }

    /**
     * Each section ListRow holds a single item: a GroupPresenter, set to expanded, that carries
     * the section's own row adapter. The outer adapter is built with no presenter.
     */
    private static androidx.leanback.widget.ArrayObjectAdapter wrapRowAdapter(final androidx.leanback.widget.ArrayObjectAdapter rowsAdapter) {
        GroupPresenter presenter = new GroupPresenter();
        presenter.expanded = true;
        presenter.setAdapter(rowsAdapter);

        androidx.leanback.widget.ArrayObjectAdapter rowAdapter = new androidx.leanback.widget.ArrayObjectAdapter();
        rowAdapter.add(presenter);
        return rowAdapter;
    }

    /**
     * Calls logout on the server. On success it starts a fresh TVMainActivity, which rebuilds the
     * whole screen for the logged-out state. On failure it only shows the error.
     */
    final void logout() {
        new ApiClient(this).logout(new ApiCallback(new ApiResponse[0]) {
            @Override
            public void onError(ApiError error) {
                TVMainActivity.this.showError(error);
            }

            @Override
            public void onResponse(Object response) {
                Analytics.sendEvent("tv_login", "logout");
                // restart the main screen in a fresh task
                Intent intent = new Intent(TVMainActivity.this.getIntent());
                intent.setClass(AppContext.get(), TVMainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppContext.get().startActivity(intent);
            }
        });
    }

    /*
     * UI イベント設定
     */

    private View.OnClickListener searchClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            TVSearchActivity.start(TVMainActivity.this);
        }
    };

    /**
     * Dispatches by the clicked item's class. Settings entries switch on their type, and games,
     * movies, users and topics open their detail or player screens. Items of any other class are
     * ignored.
     */
    private OnItemViewClickedListener itemClickListener = new OnItemViewClickedListener() {
        @Override
        public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Row row) {

            if (item instanceof SettingItem) {
                switch (((SettingItem) item).type) {
                    case 0:

                        // The login entry toggles its action: when logged in it shows a logout
                        // confirmation dialog, otherwise it opens the login screen.
                        if (UserSession.isLoggedIn()) {
                            TVDialogActivity.showWithDescription(TVMainActivity.this,
                                    ResourceIds.AppString.tv_logout,
                                    ResourceIds.AppString.tv_sign_out_confirm);
                        } else {
                            TVLoginActivity.start(TVMainActivity.this);
                        }
                        break;
                    case 1:
                        TVAutoPlaySettingActivity.start(TVMainActivity.this);
                        break;
                    case 5:
                        TVChatTTSSettingActivity.start(TVMainActivity.this);
                        break;
                    case 4:
                        // The my-page entry prefers the cached User for the session's user ID.
                        // Without one, it builds a bare User from the session's ID and key, so the
                        // channel screen still gets an identity.
                        User user = UserRepository.getInstance().get(UserSession.getUserId());
                        if (user == null) {
                            user = new User();
                            user.setUserId(UserSession.getUserId());
                            user.setUserKey(UserSession.getUserKey());
                        }
                        TVChannelDetailActivity.open(TVMainActivity.this, user, null);
                        break;
                    case 2:
                        TVWebViewActivity.start(TVMainActivity.this, "terms_of_use", getString(ResourceIds.AppString.tv_term_of_service), "https://www.video-service.example/policy");
                        break;
                    case 3:
                        String url = ApiConfig.getPrivacyPolicyUrl();
                        TVSettingUrlDisplayActivity.open(TVMainActivity.this, getString(ResourceIds.AppString.tv_privacy_policy), url);
                        break;
                    default:
                        break;
                }
            } else if (item instanceof Game) {
                // The card's image view is passed along with the game. Channels and topic game or
                // user items do the same.
                View imageView = GamePresenter.GameViewHolder.getImageView(itemViewHolder);
                TVGameDetailActivity.start(TVMainActivity.this, (Game) item, imageView);
            } else if (item instanceof Movie) {
                TVVideoPlayerActivity.launch(TVMainActivity.this, (Movie) item);
            } else if (item instanceof User) {
                View imageView = ChannelPresenter.ChannelViewHolder.getImageView(itemViewHolder);
                TVChannelDetailActivity.open(TVMainActivity.this, (User) item, imageView);
            } else if (item instanceof TopicItem) {
                TopicItem topicItem = (TopicItem) item;
                // Opening a topic marks it read and hides its badge on the card right away. The
                // holder cast assumes topic cards come from TopicPresenter.
                TopicTracker.markAsRead(topicItem);
                TopicPresenter.TopicViewHolder holder = (TopicPresenter.TopicViewHolder) itemViewHolder;
                holder.badgeView.setVisibility(View.GONE);
                // Object type 0 plays a movie, 1 opens a channel and 2 opens a game. Any other
                // type only marks the topic read.
                switch (topicItem.getObjectType()) {
                    case 0:

                        TVVideoPlayerActivity.launch(TVMainActivity.this, topicItem.createMovie());
                        break;
                    case 1:

                        TVChannelDetailActivity.open(TVMainActivity.this, topicItem.createUser(), holder.imageView);
                        break;
                    case 2:
                        TVGameDetailActivity.start(TVMainActivity.this, topicItem.createGame(), holder.imageView);
                        break;
                }
            }
        }
    };

    private OnItemViewSelectedListener itemSelectedListener = new OnItemViewSelectedListener() {
        @Override
        public void onItemSelected(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Row row) {
            // Only a selection with no item view holder acts here. It clears backgroundUrl and
            // schedules a task that removes the background, while card focus changes go through
            // focusListener.
            if (itemViewHolder == null) {
                backgroundUrl = null;
                if (backgroundTimer != null) {
                    backgroundTimer.cancel();
                }
                backgroundTimer = new Timer();
                backgroundTimer.schedule(new BackgroundUpdateTask(), 300);
            }
        }
    };

    private DetailController.ItemListener loadListener = new DetailController.ItemListener() {
        @Override
        public void onLoaded() {
        }
    };

    /**
     * Picks a background URL for the focused card from its tag_item tag, then restarts a 300 ms
     * delay before applying it. Quick moves across cards cancel the earlier timers, so only the
     * last focus within 300 ms loads an image.
     */
    private View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean hasFocus) {

            // backgroundUrl is cleared first, so a tag with no image ends with a null URL and the
            // scheduled task removes the background.
            backgroundUrl = null;
            Object tag = view.getTag(ResourceIds.AppId.tag_item);
            if (tag instanceof TopicItem) {
                TopicItem item = (TopicItem) tag;

                backgroundUrl = item.getBackgroundUrl();
                // A topic without its own background URL borrows one from the cached game, user or
                // movie for its object type. The result is stored on the topic, so later focus
                // skips the lookup. If nothing is cached, backgroundUrl stays null.
                if (backgroundUrl == null) {
                    if (item.getObjectType() == 2) {
                        Game game = GameConverter.getInstance().findById(item.getObjectId());
                        if (game != null) {
                            item.setBackgroundUrl(game.getCoverFile());
                        }
                    } else if (item.getObjectType() == 1) {
                        User user = UserRepository.getInstance().get(item.getObjectId());
                        if (user != null) {
                            item.setBackgroundUrl(user.getBackgroundFile());
                        }
                    } else if (item.getObjectType() == 0) {
                        Movie movie = MovieCollector.getInstance().get(item.getObjectId());
                        if (movie != null) {
                            item.setBackgroundUrl(movie.getThumbnailUrl());
                        }
                    }
                    backgroundUrl = item.getBackgroundUrl();
                }
            } else if (tag instanceof Game) {
                Game game = (Game) tag;
                backgroundUrl = game.getCoverFile();
            } else if (tag instanceof User) {
                User user = (User) tag;
                backgroundUrl = user.getBackgroundFile();
            } else {
                backgroundUrl = null;
            }

            // Cancelling before replacing stops the earlier pending task from overwriting the
            // newer choice.
            if (backgroundTimer != null) {
                backgroundTimer.cancel();
            }
            backgroundTimer = new Timer();
            backgroundTimer.schedule(new BackgroundUpdateTask(), 300);
        }
    };

    /**
     * Runs on the Timer's thread and posts its work to the main-thread handler, because the
     * background manager and Glide requests are used on the UI thread.
     */
    final class BackgroundUpdateTask extends TimerTask {

        @Override
        public void run() {
            handler.post(new Runnable() {
                public void run() {
                    // A task that fires after the activity is destroyed does nothing.
                    if (!isDestroyed()) {

                        // The URL is read when the task runs, not when it was scheduled, so it
                        // uses the latest focus.
                        String url = backgroundUrl;
                        if (url == null) {
                            backgroundManager.setDrawable((Drawable) null);
                        } else {
                            // drop the pending load, then load the new background
                            com.bumptech.glide.Glide.with(AppContext.get()).clear(bitmapTarget);
                            com.bumptech.glide.Glide.with(TVMainActivity.this).asBitmap().apply(com.bumptech.glide.request.RequestOptions.centerCropTransform()).load(url).into(bitmapTarget);
                            // Once the load has started, the timer is cancelled, ending its
                            // thread. The null-URL branch does not cancel it.
                            backgroundTimer.cancel();
                        }
                    }
                }
            });
        }
    }

    /**
     * Shared by both listeners and BackgroundUpdateTask, and replaced on each focus or selection
     * event. backgroundUrl is written by the listeners and read by the posted runnable, both on
     * the main thread.
     */
    Timer backgroundTimer;
    private String backgroundUrl;
    /**
     * Created during construction on the main thread, so the runnables posted from the Timer
     * thread run there.
     */
    private Handler handler = new Handler();
    /**
     * The raw SimpleTarget gets an Object, which is cast to Bitmap because the load used asBitmap.
     */
    SimpleTarget<Bitmap> bitmapTarget = new SimpleTarget() {
        @Override
        public void onResourceReady(Object resource, Transition transition) {
            backgroundManager.setBitmap((Bitmap) resource);
        }
    };

    @Override
    protected final String getPageName() {
        return "tv_top";
    }

    /**
     * Set in onCreate to the settings DetailController. Login changes, updateAccountRows and
     * onActivityResult add, remove and refresh its items.
     */
    private DetailController settingsRow;

}
