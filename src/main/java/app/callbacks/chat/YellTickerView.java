/*
 * Drives a live yell ticker and its ranking panel. bindMoviePage sets movie, builds the tab row
 * and fetches the top supporter, which fills the top strip or, when none exists, gives way to the
 * league leader; until it runs, several entry points return early. enqueueYell pushes yells into
 * yellQueue, and showNextYell plays one at a time through ShowAnimationListener,
 * ProgressUpdateListener, HideAnimationListener and SlideOutListener, guarded by animating.
 * rebuildRows turns rankingItems, page, rankingError and rankingEnd into adapter rows, and binding
 * the MORE row calls getNextRanking, whose callbacks feed onRankingLoaded or onRankingError.
 * markReady cancels requests and stops new yells.
 */
package app.callbacks.chat;

import android.animation.ValueAnimator;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.account.AnalyticsUtil;
import app.account.ColorPalette;
import app.account.DebugLog;
import app.account.DisplayUtil;
import app.account.ImageUtil;
import app.account.ViewUtil;
import app.api.controller.BlacklistController;
import app.api.controller.LeagueRankingRequest;
import app.api.controller.ModeratorRequest;
import app.api.controller.MovieChatController;
import app.api.controller.YellRankingRequest;
import app.base.AppExtensionsKt;
import app.callback.AsyncCallback;
import app.chat.actions.ChannelName;
import app.chat.actions.TickerHostListener;
import app.chat.actions.VideoChatFragment;
import app.chat.viewholder.DescriptionHolder;
import app.chat.viewholder.EmptyHolder;
import app.chat.viewholder.MarginHeightHolder;
import app.chat.viewholder.MoreLoadingHolder;
import app.chat.viewholder.TabRowHolder;
import app.chat.viewholder.YellRankingDateRowHolder;
import app.chat.viewholder.YellRankingHolder;
import app.endpoints.ServiceUrls;
import app.endpoints.VideoPrefs;
import app.legacy.navigation.BaseRelativeView;
import app.legacy.observer.AppContext;
import app.legacy.observer.CoroutineUtils;
import app.list.rows.RowAdapter;
import app.list.rows.BaseRowHolder;
import app.list.rows.RowItem;
import app.list.rows.RowListener;
import app.livechat.rows.ChatMessageRow;

import java.util.ArrayList;
import java.util.LinkedList;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException;
import jp.co.bravolix.openrecviewapp.legacy.network.model.BadgeItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.ChatMessageItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.ChatSettingItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.Item;
import jp.co.bravolix.openrecviewapp.legacy.network.model.LeagueItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.LeagueRankingItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.LeagueRankingListItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.ListItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.Movie;
import jp.co.bravolix.openrecviewapp.legacy.network.model.MoviePlayPage;
import jp.co.bravolix.openrecviewapp.legacy.network.model.User;
import jp.co.bravolix.openrecviewapp.legacy.network.model.UserV5Item;
import jp.co.bravolix.openrecviewapp.legacy.network.model.YellItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.YellLogItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.YellLogListItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.YellRankingItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.YellRankingListItem;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivity;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.chat.ChannelNameView;
import jp.co.bravolix.openrecviewapp.legacy.ui.widget.SlidingUpPanelLayout;

import ui.menu.ActionMenu;

/**
 * エールTickerをラップするView
 */
public class YellTickerView extends BaseRelativeView implements View.OnClickListener, RowListener {
    private static final String TAG = "YellTickerView";

    /**
     * Each row's viewType is one of these ordinals, and createRowHolder and bindRowHolder turn it
     * back with RowType.values()[viewType], so reordering the constants changes which holder a
     * stored viewType picks.
     */
    public enum RowType {
        TAB,
        YELL_TOTAL,
        YELL_DATE,
        MORE,
        EMPTY,
        MARGIN,
        TEXT
    }

    /**
     * Carries no methods; resetAndNotify, setExpanded and showTopSupporter cast the set listener
     * to TickerHostListener, so only that type works here.
     */
    public interface TickerListener {
    }

    public static final int defaultIndex = 0;

    public Movie movie;
    public MoviePlayPage moviePlayPage;
    public TickerListener listener;
    /**
     * layoutDone lets onLayout apply the starting offsets only once; hasReceivedYell turns true on
     * the first yell accepted by enqueueYell.
     */
    public boolean layoutDone, hasReceivedYell;
    /**
     * When true, showTopSupporter hides the top supporter's message; setDvrMessage sets it.
     */
    public boolean dvrMessage;
    /**
     * Makes the no-top-supporter notice to the host's setParentHeight happen at most once.
     */
    public boolean emptyNotified;

    // Ticker
    public ValueAnimator tickerAnimator;
    /**
     * Set by showNextYell before the strip slides in and cleared by SlideOutListener after it
     * slides out; while true, showNextYell starts nothing, so yells never overlap.
     */
    public boolean animating;
    public ChannelNameView topSupporterChannelName, newUserChannelName;
    public ImageView topSupporterIcon, newToUserIcon, newYellIcon, expandIcon;
    public TextView newUserColon, topSupporterMessage, newYellText, newYellMessage;
    public View newLayout, newProgress, newProgressBackground;
    /**
     * Yell now in the strip; updateYellMessage reads it, and SlideOutListener sets it back to null
     * between yells.
     */
    public ChatMessageRow currentYell;
    /**
     * Set by showTopSupporter and by rebuildRows from the total ranking; while null, showNextYell
     * refetches it and getLeagueTopRanking may show the league leader instead.
     */
    public YellRankingItem topSupporter;

    public View topLeagueLayout;
    public ImageView topLeagueIcon;
    public TextView topLeagueName, topLeagueYellText;
    public LeagueRankingItem leagueRanking;
    /**
     * Shared by both top-strip paths so resetAndNotify runs only for the first supporter or league
     * leader shown.
     */
    public boolean topLeagueLoaded;

    // slider
    public SwipeRefreshLayout swipeRefresh;
    public RowAdapter adapter;
    public RecyclerView recycler;
    public SlidingUpPanelLayout slidingPanel;

    // rows
    public TabRowHolder.TabRow tabs;
    public MoreLoadingHolder.MoreLoadingItem moreRow;
    public EmptyHolder.EmptyItem emptyRow, errorRow;
    public MarginHeightHolder.MarginHeightItem marginRow;
    public DescriptionHolder.DescriptionItem textRow;
    /**
     * One-based page for the next ranking request; onRankingLoaded adds one per response and every
     * reset sets it back to 1.
     */
    public int page;
    /**
     * rankingError swaps the list for errorRow; rankingEnd stops getNextRanking and replaces the
     * loading row with emptyRow or marginRow.
     */
    public boolean rankingError, rankingEnd;
    /**
     * Pages collected for the selected tab; holds YellRankingItem or YellLogItem entries, and
     * rebuildRows keeps only the type its tab expects.
     */
    public ArrayList<Item> rankingItems;
    /**
     * FIFO of waiting yells: enqueueYell adds at the tail, showNextYell polls the head,
     * setDvrMessage clears it.
     */
    public LinkedList<ChatMessageRow> yellQueue;
    // API
    public YellRankingRequest rankingApi;
    public LeagueRankingRequest leagueApi;
    public MovieChatController chatApi;
    public BlacklistController supporterApi;
    public ModeratorRequest userApi;

    /**
     * Inflates the layout, looks up its children, builds the fixed rows and API controllers, and
     * starts the ranking at page 1 with no error and no end.
     */
    public YellTickerView(Context context) {
        super(context, null, 0);

        // Inflates view_yell_ticker as children of this view, so the findViewById calls below
        // search that layout.
        inflate(getContext(), R.layout.view_yell_ticker, this);

        topSupporterChannelName = findViewById(R.id.yell_ticker_top_supporter_channel_name);
        topSupporterIcon = findViewById(R.id.yell_ticker_top_supporter_to_user_icon);
        topSupporterMessage = findViewById(R.id.yell_ticker_ticker_top_supporter_message);
        expandIcon = findViewById(R.id.yell_ticker_top_drop_icon);
        newLayout = findViewById(R.id.yell_ticker_new_layout);
        newUserChannelName = findViewById(R.id.yell_ticker_new_user_channel_name);
        newUserColon = findViewById(R.id.yell_ticker_new_user_colon);
        newYellIcon = findViewById(R.id.yell_ticker_new_yell_icon);
        newToUserIcon = findViewById(R.id.yell_ticker_new_to_user_icon);
        newYellText = findViewById(R.id.yell_ticker_new_yell_text);
        newYellMessage = findViewById(R.id.yell_ticker_new_yell_message);
        newProgress = findViewById(R.id.yell_ticker_new_progress);
        newProgressBackground = findViewById(R.id.yell_ticker_new_progress_background);

        // setup league ticker items
        topLeagueLayout = findViewById(R.id.yell_ticker_top_league_layout);
        topLeagueIcon = findViewById(R.id.yell_ticker_top_league_icon);
        topLeagueName = findViewById(R.id.yell_ticker_top_league_name);
        topLeagueYellText = findViewById(R.id.yell_ticker_top_league_yell_text);
        // Hidden until getLeagueTopRanking finds a leader while no top supporter exists.
        topLeagueLayout.setVisibility(GONE);

        swipeRefresh = findViewById(R.id.swipe_refresh_layout);
        AppExtensionsKt.setProgressColor(swipeRefresh, true);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshCallback(this));
        // setup recycler view
        adapter = new RowAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(AppContext.context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler = findViewById(R.id.recycler);
        recycler.setLayoutManager(layoutManager);
        recycler.setHasFixedSize(true);
        recycler.setAdapter(adapter);
        // setup sliding panel
        slidingPanel = findViewById(R.id.view_yell_ticker);
        slidingPanel.setPanelSlideListener(new SlidingPanelCallback(this));
        // setup tab row
        tabs = new TabRowHolder.TabRow(RowType.TAB.ordinal(), new ArrayList<TabRowHolder.TabItem>());
        moreRow = new MoreLoadingHolder.MoreLoadingItem(RowType.MORE.ordinal());
        emptyRow = new EmptyHolder.EmptyItem(
                RowType.EMPTY.ordinal(),
                R.drawable.img_empty_detail_game_creator_01,
                R.string.message_empty_supporter);
        // Shown instead of the list after an error; onRankingError overwrites its message and
        // ReloadCallback gets the retry tap.
        errorRow = new EmptyHolder.EmptyItem(
                RowType.EMPTY.ordinal(),
                R.drawable.img_404page_100x100_01,
                R.string.message_error_unknown,
                R.string.redo,
                new ReloadCallback(this));
        // setup middle margin
        marginRow = new MarginHeightHolder.MarginHeightItem(RowType.MARGIN.ordinal(), 30);
        // setup ranking text
        textRow = new DescriptionHolder.DescriptionItem(RowType.TEXT.ordinal(), null);
        textRow.textColor = ContextCompat.getColor(getContext(), R.color.font_first);

        rankingItems = new ArrayList<>();
        yellQueue = new LinkedList<>();
        rankingApi = new YellRankingRequest(getActivity());
        leagueApi = new LeagueRankingRequest(getActivity());
        chatApi = new MovieChatController(getActivity());
        supporterApi = new BlacklistController(getActivity());
        userApi = new ModeratorRequest(getActivity());

        // Same reset as resetRanking minus rebuildRows, which would return early here because
        // movie is still null.
        rankingItems.clear();
        rankingError = false;
        rankingEnd = false;
        page = 1;
    }

    //#region ranking loading

    public static void resetRanking(YellTickerView view) {
        // Static reset used by tab switches: empties pages and flags and rebuilds, so the list
        // shows the loading row and binding it fetches page 1 of the new tab.
        view.rankingItems.clear();
        view.rankingError = false;
        view.rankingEnd = false;
        view.page = 1;
        view.rebuildRows();
    }

    /**
     * Appends one page and moves page on; the list ends when the page is empty, marked last, or
     * both arguments are null. For example, a first page of 20 items not marked last leaves page
     * at 2 and rankingEnd false, so rebuildRows adds moreRow again and its binding requests page
     * 2; an empty first page ends the list and rebuildRows shows emptyRow.
     */
    public static void onRankingLoaded(YellTickerView view, YellRankingListItem ranking, YellLogListItem logs) {
        if (ranking != null) {
            int size = ranking.getItems().size();
            view.page++;
            if (size <= 0 || ranking.isLastCount()) {
                view.rankingEnd = true;
            }
            view.rankingItems.addAll(ranking.getItems());
        } else if (logs != null) {
            int size = logs.getItems().size();
            view.page++;
            if (size <= 0 || logs.isLastCount()) {
                view.rankingEnd = true;
            }
            view.rankingItems.addAll(logs.getItems());
        } else {
            view.rankingEnd = true;
        }
        view.rebuildRows();
    }

    /**
     * Stores the server message on errorRow and rebuilds; with rankingError set no loading row is
     * added, so paging stops until a reset clears the flag.
     */
    public static void onRankingError(YellTickerView view, FenronorErrorException error) {
        view.rankingError = true;
        view.errorRow.message = error.getErrorMessage();
        view.rebuildRows();
    }

    /**
     * Static entry used by getNextRanking's league-title callback.
     */
    public static void loadLeagueRanking(YellTickerView view) {
        view.getLeagueRanking();
    }

    /**
     * Fetches the league ranking for movie.getLeagueId(), converts it to a YellRankingListItem and
     * applies it only if tab value 0 is still selected, so a reply arriving after a tab switch is
     * dropped; errors go to onRankingError.
     */
    private void getLeagueRanking() {
        leagueApi.loadLeagueRanking(movie.getLeagueId(), new AsyncCallback(new LeagueRankingListItem[0]) {
            @Override
            public void onError(FenronorErrorException error) {
                onRankingError(YellTickerView.this, error);
            }

            @Override
            public void onSuccess(Object response) {
                LeagueRankingListItem ranking = (LeagueRankingListItem) response;
                if (tabs.getSelectedValue() == 0) {
                    onRankingLoaded(YellTickerView.this, ranking.toYellRankingListItem(), null);
                }
            }
        });
    }

    /**
     * Fills the league fallback strip from the ranking's first entry, only while no top supporter
     * is set; errors are ignored. The first leader shown triggers the one-time resetAndNotify.
     */
    private void getLeagueTopRanking() {
        leagueApi.loadLeagueRanking(movie.getLeagueId(), new AsyncCallback(new LeagueRankingListItem[0]) {
            @Override
            public void onSuccess(Object response) {
                ListItem ranking = (LeagueRankingListItem) response;
                leagueRanking = (LeagueRankingItem) ranking.getFirstItem();
                if (topSupporter == null && leagueRanking != null) {
                    topLeagueLayout.setVisibility(VISIBLE);
                    topLeagueName.setText(leagueRanking.getLeagueMember().getNickname());
                    ImageUtil.loadChannelIcon(topLeagueIcon, leagueRanking.getLeagueMember().getIconImageUrl());
                    topLeagueYellText.setText(CoroutineUtils.formatCount(leagueRanking.getTotalYells()));
                    if (!topLeagueLoaded) {
                        topLeagueLoaded = true;
                        resetAndNotify();
                    }
                }
            }

            @Override
            public void onError(FenronorErrorException error) {
            }
        });
    }

    /**
     * Requests the next page for the selected tab value: 0 league ranking, 1 this movie's total
     * ranking, 2 this movie's yell log, 3 the streamer's ranking for
     * CoroutineUtils.getTargetMonth(0). Nothing happens once rankingEnd is set, and every callback
     * checks that its tab is still selected before storing the result.
     */
    private void getNextRanking() {
        if (rankingEnd) {
            return;
        }
        int tabId = tabs.getSelectedValue();
        if (tabId == 0) {
            // A non-empty textRow.text means the league title is already loaded, so only the
            // ranking is fetched.
            if (!TextUtils.isEmpty(textRow.text)) {
                getLeagueRanking();
            } else {
                // the league title is loaded first, then the team ranking
                String leagueId = movie.getLeagueId();
                AsyncCallback callback = new AsyncCallback(new LeagueItem[0]) {
                    @Override
                    public void onError(FenronorErrorException error) {
                        onRankingError(YellTickerView.this, error);
                    }

                    @Override
                    public void onSuccess(Object response) {
                        LeagueItem league = (LeagueItem) response;
                        textRow.text = league.getTitle();
                        loadLeagueRanking(YellTickerView.this);
                    }
                };
                // The title request goes to API_BASE plus external/api/v5/leagues/ plus the league
                // id.
                leagueApi.enqueue(leagueApi.buildRequest(1,
                        Uri.parse(ServiceUrls.API_BASE + "external/api/v5/leagues/" + leagueId).buildUpon().build()
                                .toString(), callback));
            }
        } else if (tabId == 1) {
            rankingApi.loadYellRanking(movie.getIdentifyId(), null, null, page,
                    new AsyncCallback(new YellRankingListItem[0]) {
                        @Override
                        public void onError(FenronorErrorException error) {
                            onRankingError(YellTickerView.this, error);
                        }

                        @Override
                        public void onSuccess(Object response) {
                            YellRankingListItem ranking = (YellRankingListItem) response;
                            if (tabs.getSelectedValue() == 1) {
                                onRankingLoaded(YellTickerView.this, ranking, null);
                            }
                        }
                    });
        } else if (tabId == 2) {
            String identifyId = movie.getIdentifyId();
            int currentPage = page;
            AsyncCallback callback = new AsyncCallback(new YellLogListItem[0]) {
                @Override
                public void onError(FenronorErrorException error) {
                    onRankingError(YellTickerView.this, error);
                }

                @Override
                public void onSuccess(Object response) {
                    YellLogListItem logs = (YellLogListItem) response;
                    if (tabs.getSelectedValue() == 2) {
                        onRankingLoaded(YellTickerView.this, null, logs);
                    }
                }
            };
            // Builds API_BASE plus external/api/v5/yell-logs with movie_id and page as query
            // parameters, e.g. page 2 gives ...yell-logs?movie_id=<id>&page=2.
            Uri.Builder builder = Uri.parse(ServiceUrls.API_BASE + "external/api/v5/yell-logs").buildUpon();
            builder.appendQueryParameter("movie_id", identifyId);
            builder.appendQueryParameter("page", Long.toString(currentPage));
            rankingApi.enqueue(rankingApi.buildRequest(1, builder.build().toString(), callback));
        } else if (tabId == 3) {
            String userKeyId = movie.getUserKeyId();
            int currentPage = page;
            AsyncCallback callback = new AsyncCallback(new YellRankingListItem[0]) {
                @Override
                public void onError(FenronorErrorException error) {
                    onRankingError(YellTickerView.this, error);
                }

                @Override
                public void onSuccess(Object response) {
                    YellRankingListItem ranking = (YellRankingListItem) response;
                    if (tabs.getSelectedValue() == 3) {
                        onRankingLoaded(YellTickerView.this, ranking, null);
                    }
                }
            };
            // Looks up by the movie's user key id, with the identify id passed as null.
            rankingApi.loadYellRanking(null, userKeyId, CoroutineUtils.getTargetMonth(0), currentPage, callback);
        }
    }

    //#endregion

    //#region prepare

    public void bindMoviePage(MoviePlayPage moviePlayPage) {
        // Builds the tabs from the movie: value 0 only for a non-archive league movie with
        // yell-to-user on, 1 always, 2 for any non-archive movie, and 3 for a non-archive movie
        // with yell-to-user off. A live league movie with yell-to-user thus gets values 0, 1 and
        // 2; an archive gets only 1, so rebuildRows leaves out the tab row. A null page or movie
        // leaves everything unchanged.
        DebugLog.trace(TAG, "init");
        if (moviePlayPage == null || moviePlayPage.getMovie() == null) {
            return;
        }
        Movie movie = moviePlayPage.getMovie();
        ArrayList<TabRowHolder.TabItem> tabs = new ArrayList<>();
        if (!movie.isArchiveLive() && movie.isLeague() && movie.isEnabledYellToUser()) {
            String title = AppContext.getString(R.string.team_ranking);
            tabs.add(new TabRowHolder.TabItem(title, 0));
        }
        String title = AppContext.getString(R.string.yell_ranking_by_total);
        tabs.add(new TabRowHolder.TabItem(title, 1));
        if (!movie.isArchiveLive()) {
            title = AppContext.getString(R.string.yell_ranking_by_date);
            tabs.add(new TabRowHolder.TabItem(title, 2));
            if (!movie.isEnabledYellToUser()) {
                title = AppContext.getString(R.string.this_month);
                tabs.add(new TabRowHolder.TabItem(title, 3));
            }
        }
        this.tabs = new TabRowHolder.TabRow(RowType.TAB.ordinal(), tabs);
        // movie must be set before getTopSupporter, which reads its identify id.
        this.moviePlayPage = moviePlayPage;
        this.movie = movie;
        getTopSupporter();
    }

    /**
     * Drops yells until bindMoviePage has run. A message flagged as supporter rank is copied into
     * a YellRankingItem and shown in the top strip at once; every accepted yell is then queued and
     * showNextYell is tried.
     */
    public void enqueueYell(ChatMessageRow row) {
        if (movie == null) {
            // not initialized
            DebugLog.trace(TAG, "not initialized");
            return;
        }

        hasReceivedYell = true;
        if (row.message.isSupporterRank()) {
            YellRankingItem item = new YellRankingItem();
            item.setLastMessage(row.message.getMessage());
            item.setUser(row.message.getUser().toUserV5());
            item.setToUser(row.message.getToUser());
            ChatSettingItem chatSetting = new ChatSettingItem();
            chatSetting.setNameColor(row.message.getUserColor());
            chatSetting.setPremiumHidden(row.message.isPremiumHidden());
            item.setChatSetting(chatSetting);
            item.setDeleted(row.message.isDelFlg());
            item.setBannedWord(row.message.isHasBannedWord());
            item.setModerating(row.message.isModerator());
            item.setBadges(row.message.getBadges());

            showTopSupporter(item);
        }
        yellQueue.add(row);
        showNextYell();
    }

    /**
     * Acts only with a host listener. On phones it turns auto-rotate off unless the host's chat is
     * opened and attached, resets the ranking of the host fragment's ticker, slides that ticker
     * back to translationY 0 over 600 ms when it is offset, then refreshes the host's chat rows
     * and parent height.
     */
    public final void resetAndNotify() {
        TickerListener tickerListener = listener;
        if (tickerListener != null) {
            TickerHostListener hostListener = (TickerHostListener) tickerListener;
            if (!DisplayUtil.isTablet()) {
                VideoChatFragment fragment = hostListener.owner;
                if (!(fragment.chatOpened && !fragment.chatDetached)) {
                    VideoPlayerActivity.setAutoRotate(fragment.getActivity(), false);
                }
            }
            YellTickerView ticker = hostListener.owner.yellTicker;
            ticker.rankingItems.clear();
            ticker.rankingError = false;
            ticker.rankingEnd = false;
            ticker.page = 1;
            ticker.rebuildRows();
            // translationY is non-zero after onLayout's first-layout offset; this slide brings the
            // ticker into view.
            if (ticker.getTranslationY() != 0.0F) {
                ticker.animate().translationY(0.0F).setDuration(600L);
            }
            VideoChatFragment fragment = hostListener.owner;
            fragment.updateRows(fragment.chatAdapter.items);
            hostListener.owner.chatAdapter.notifyDataSetChanged();
            hostListener.owner.setParentHeight();
        }
    }

    /**
     * Shrinks the bar by right padding width - width / duration * time. With width 300 and
     * duration 5000, time 0 gives padding 300 (empty), 2000 gives 180 (120 px shown), 5000 gives 0
     * (full).
     */
    public final void setTickerProgress(float time, float duration) {
        float width = newProgress.getWidth();
        newProgress.setPadding(0, 0, (int) (width - width / duration * time), 0);
    }

    /**
     * Flips the arrow with scaleY -1 or 1 and logs the click. Expanding disables the player
     * controller and hides it when the host activity is a VideoPlayerActivity; collapsing enables
     * it again and calls restoreScroll(300) when needsScrollRestore() is true.
     */
    public void setExpanded(boolean expanded) {
        if (expanded) {
            AnalyticsUtil.sendEventWithParam("yell_ticker_click", "type", "show");
            expandIcon.animate().scaleY(-1);
            if (listener != null) {
                TickerHostListener hostListener = (TickerHostListener) listener;
                VideoPlayerActivity.setControllerEnabled(hostListener.owner.getActivity(), false);
                FragmentActivity activity = hostListener.owner.getActivity();
                if (activity instanceof VideoPlayerActivity) {
                    ((VideoPlayerActivity) activity).hideController();
                }
            }
        } else {
            AnalyticsUtil.sendEventWithParam("yell_ticker_click", "type", "hide");
            expandIcon.animate().scaleY(1);
            if (listener != null) {
                TickerHostListener hostListener = (TickerHostListener) listener;
                VideoPlayerActivity.setControllerEnabled(hostListener.owner.getActivity(), true);
                if (hostListener.owner.needsScrollRestore()) {
                    hostListener.owner.restoreScroll(300);
                }
            }
        }
    }

    /**
     * Plays the head of yellQueue unless ready is set, a yell is animating, or the queue is empty.
     * It fills the strip from the message, sets animating, and slides the strip in;
     * ShowAnimationListener takes over from there.
     */
    public final void showNextYell() {
        if (ready || animating) {
            return;
        }

        ChatMessageRow yell = yellQueue.poll();
        if (yell != null) {
            currentYell = yell;
            // The top strip may still be empty, so each shown yell retries the supporter fetch
            // while none is known.
            if (topSupporter == null) {
                getTopSupporter();
            }

            User user = yell.message.getUser();
            YellItem yellItem = yell.message.getYell();
            // Premium mark only for a premium user who has not hidden it, unless the movie is
            // special.
            boolean premium = user.isPremium() && (!user.isPremiumHidden() || movie.isSpecial());
            int userColor = ColorPalette.INSTANCE.colorFor(user.getUserId(), user.getUserColor());
            String yellText = CoroutineUtils.formatYells(yellItem.getYells()) + AppContext.getString(R.string.yell);
            BadgeItem badgeItem = yell.message.getSubsBadge();
            newUserChannelName.measureWidth(new ChannelName(user.getUserName(),
                    userColor,
                    user.isOfficial(),
                    user.isModerator(),
                    premium,
                    user.isFresh(),
                    user.isWarned(),
                    CoroutineUtils.getSubsBadgeUrl(badgeItem, yell.message, movie.isMemberOnly()),
                    CoroutineUtils.getChatBadgeUrl(badgeItem, yell.message, movie.isMemberOnly()),
                    false));
            newUserColon.setTextColor(userColor);
            ImageUtil.loadImage(newYellIcon, yellItem.getImageUrl(), 0);
            // The recipient icon shows only when the movie allows yells to a user and the message
            // names one.
            if (movie.isEnabledYellToUser() && yell.message.getToUser() != null) {
                newToUserIcon.setVisibility(VISIBLE);
                ImageUtil.loadChannelIcon(newToUserIcon, yell.message.getToUser().getIconImageUrl());
            } else {
                newToUserIcon.setVisibility(GONE);
            }
            newYellText.setText(yellText);
            updateYellMessage();
            newProgressBackground.setBackgroundColor(userColor);

            // Ticker seconds become milliseconds for both the timer and the progress math, e.g. 5
            // seconds gives 5000; the bar starts empty.
            long duration = yell.message.getYell().getTickerSeconds() * 1000;
            setTickerProgress(0, duration);
            // Set before the slide starts so an enqueueYell during the slide only queues.
            animating = true;
            newLayout.animate()
                    .translationY(0)
                    .setListener(new ShowAnimationListener(this, duration));
        }
    }

    /**
     * Hides the message when the yell is deleted, has empty text, or is muted by its message or
     * channel flag; otherwise shows it. No-op without a current yell; rebuildRows calls it so mute
     * changes refresh the strip.
     */
    public final void updateYellMessage() {
        if (currentYell != null) {
            boolean muted = currentYell.message.isMessageMute() || currentYell.channelMuted;
            if (currentYell.message.isDelFlg() || TextUtils.isEmpty(currentYell.message.getMessage())) {
                newYellMessage.setVisibility(GONE);
            } else {
                if (muted) {
                    newYellMessage.setVisibility(GONE);
                } else {
                    newYellMessage.setVisibility(VISIBLE);
                    newYellMessage.setTextColor(ContextCompat.getColor(getContext(), R.color.font_first));
                    newYellMessage.setText(currentYell.message.getMessage());
                }
            }
        }
    }

    /**
     * A null argument means no supporter is known: for a league movie with yell-to-user on and no
     * league ranking yet it fetches the league leader, and it tells the host once through
     * setParentHeight. A non-null ranking replaces the league fallback, becomes topSupporter and
     * is drawn.
     */
    public final void showTopSupporter(YellRankingItem ranking) {
        if (ranking == null) {
            if (topSupporter == null) {
                if (movie.isLeague() && movie.isEnabledYellToUser() && leagueRanking == null) {
                    getLeagueTopRanking();
                }
            }
            if (topSupporter == null && !emptyNotified) {
                emptyNotified = true;
                if (listener != null) {
                    ((TickerHostListener) listener).owner.setParentHeight();
                }
            }
            return;
        }
        topLeagueLayout.setVisibility(GONE);
        topSupporter = ranking;
        UserV5Item user = topSupporter.getUser();
        ChatSettingItem chatSetting = topSupporter.getChatSetting();
        // Same premium rule as the yell strip, read from the ranking's chat setting.
        boolean premium = user.isPremium() && (!chatSetting.isPremiumHidden() || movie.isSpecial());
        int color = ColorPalette.INSTANCE.colorFor(user.getRecxuserId(), chatSetting.getNameColor());
        if (movie.isEnabledYellToUser() && topSupporter.getToUser() != null) {
            topSupporterIcon.setVisibility(VISIBLE);
            ImageUtil.loadChannelIcon(topSupporterIcon, topSupporter.getToUser().getIconImageUrl());
        } else {
            topSupporterIcon.setVisibility(GONE);
        }
        BadgeItem badgeItem = topSupporter.getSubsBadge();
        topSupporterChannelName.measureWidth(new ChannelName(user.getNickname(),
                color,
                user.isOfficial(),
                topSupporter.isModerating(),
                premium,
                user.isFresh(),
                user.isWarned(),
                CoroutineUtils.getRankingSubsBadgeUrl(badgeItem, topSupporter, movie.isMemberOnly()),
                CoroutineUtils.getRankingChatBadgeUrl(badgeItem, topSupporter, movie.isMemberOnly()),
                false));
        boolean muted = VideoPlayerActivity.isUserMuted(getActivity(), user.getRecxuserId());
        // The message shows only if the user is not muted in the player, the message is not muted,
        // the movie is not an archive, the text is non-empty, it is not deleted and dvrMessage is
        // off.
        boolean hasMessage = !muted && !topSupporter.isMessageMute() && !movie.isArchiveLive() && !TextUtils.isEmpty(topSupporter.getLastMessage()) && !topSupporter.isDeleted() && !dvrMessage;
        if (hasMessage) {
            topSupporterMessage.setVisibility(VISIBLE);
            topSupporterMessage.setTextColor(ContextCompat.getColor(getContext(), R.color.font_first));
            topSupporterMessage.setText(topSupporter.getLastMessage());
        } else {
            topSupporterMessage.setVisibility(GONE);
        }
        // The first supporter drawn triggers resetAndNotify once; later redraws from rebuildRows
        // skip it.
        if (!topLeagueLoaded) {
            topLeagueLoaded = true;
            resetAndNotify();
        }
    }

    /**
     * Rebuilds all adapter rows from state: the tab row when there is more than one tab, then
     * errorRow alone on error, or the selected tab's rows followed by moreRow while more pages may
     * exist, emptyRow when the list ended with no items, or marginRow otherwise. Returns early
     * before bindMoviePage and ends by redrawing the top strip.
     */
    public void rebuildRows() {
        if (movie == null) {
            return;
        }
        updateYellMessage();
        adapter.items.clear();
        // A single tab needs no selector, so the tab row is left out.
        if (tabs.tabs.size() > 1) {
            adapter.items.add(tabs);
        }
        if (rankingError) {
            adapter.items.add(errorRow);
        } else {
            boolean special = movie.isSpecial();
            int tabId = tabs.getSelectedValue();
            if (tabId == 0) {
                // The league tab starts with the title row from textRow, then compact
                // league-ranking rows.
                adapter.items.add(textRow);
                for (Item item : rankingItems) {
                    if (item instanceof YellRankingItem) {
                        YellRankingHolder.YellRankingRowItem row =
                                new YellRankingHolder.YellRankingRowItem(RowType.YELL_TOTAL.ordinal(), (YellRankingItem) item);
                        row.leagueRanking = true;
                        row.compact = true;
                        adapter.items.add(row);
                    }
                }
            } else if (tabId == 1) {
                boolean first = true;
                for (Item item : rankingItems) {
                    if (item instanceof YellRankingItem) {
                        YellRankingItem ranking = (YellRankingItem) item;
                        // the first entry of the total ranking is the top supporter
                        if (first) {
                            topSupporter = ranking;
                            first = false;
                        }
                        YellRankingHolder.YellRankingRowItem row =
                                new YellRankingHolder.YellRankingRowItem(RowType.YELL_TOTAL.ordinal(), ranking);
                        row.showPremium = special;
                        row.totalRanking = true;
                        adapter.items.add(row);
                    }
                }
            } else if (tabId == 2) {
                for (Item item : rankingItems) {
                    if (item instanceof YellLogItem) {
                        YellRankingDateRowHolder.YellRankingDateRow row =
                                new YellRankingDateRowHolder.YellRankingDateRow(RowType.YELL_DATE.ordinal(), (YellLogItem) item);
                        // showMessage carries movie.isSpecial() into the date row, where
                        // bindRowHolder uses it in the premium check.
                        row.showMessage = special;
                        adapter.items.add(row);
                    }
                }
            } else if (tabId == 3) {
                for (Item item : rankingItems) {
                    if (item instanceof YellRankingItem) {
                        YellRankingHolder.YellRankingRowItem row =
                                new YellRankingHolder.YellRankingRowItem(RowType.YELL_TOTAL.ordinal(), (YellRankingItem) item);
                        row.compact = true;
                        adapter.items.add(row);
                    }
                }
            }
            // moreRow is what drives paging: binding it calls getNextRanking.
            if (!rankingEnd) {
                adapter.items.add(moreRow);
            } else if (rankingItems.size() <= 0) {
                adapter.items.add(emptyRow);
            } else {
                adapter.items.add(marginRow);
            }
        }
        adapter.notifyDataSetChanged();
        showTopSupporter(topSupporter);
    }

    //#endregion

    //#region methods

    private void getTopSupporter() {
        // Loads page 1 of this movie's total ranking and passes its first item to
        // showTopSupporter; a null first item takes the no-supporter path, while a null response
        // or an error does nothing.
        rankingApi.loadYellRanking(
                movie.getIdentifyId(),
                null,
                null,
                1,
                new AsyncCallback(new YellRankingListItem[0]) {
                    @Override
                    public void onSuccess(Object response) {
                        ListItem ranking = (YellRankingListItem) response;
                        if (ranking != null) {
                            showTopSupporter((YellRankingItem) ranking.getFirstItem());
                        }
                    }

                    @Override
                    public void onError(FenronorErrorException error) {
                    }
                });
    }
    //#endregion

    public final void showUserMenu(View sender, ChatMessageItem chat, User user) {
        // Tags the sender with the user and builds the menu only for a user id above 0; item ids
        // match UserMenuClickListener's cases, and me is VideoPrefs.hasBitrate(userId). Delete (1)
        // needs a non-deleted chat and me, movie ownership or moderator rights; blacklist (3 if
        // listed, else 2) needs neither me nor the user owning the movie; moderator add or remove
        // (4 or 5) also needs the viewer to own the movie; message (6) needs not me. E.g. an owner
        // tapping a total-ranking row (no chat) for an unlisted non-moderator gets 0, 2, 4 and 6.
        sender.setTag(R.id.tag_user, user);
        if (user != null && user.getUserId() > 0) {
            long userId = user.getUserId();
            boolean me = VideoPrefs.hasBitrate(userId);
            boolean isMovieOwner = movie.isMe();
            // Compares the owner id with the tapped user, so the movie owner's own row gets no
            // blacklist or moderator items.
            boolean userIsMovieOwner = movie.getUserId() == userId;
            boolean moveModerator = moviePlayPage.isMeModerator();
            ActionMenu menu = new ActionMenu(getActivity());
            menu.title = user.nameUserKey();
            menu.addItem(0, R.string.move_user);
            if (chat != null && !chat.isDelFlg() && (me || isMovieOwner || moveModerator)) {
                menu.addItem(1, R.string.delete_chat_message);
            }
            if (!me && !userIsMovieOwner) {
                if (user.isBlackList()) {
                    menu.addItem(3, R.string.black_list_cancel);
                } else {
                    menu.addItem(2, R.string.black_list_add);
                }
                if (isMovieOwner) {
                    if (user.isModerator()) {
                        menu.addItem(5, R.string.delete_moderator);
                    } else {
                        menu.addItem(4, R.string.add_moderator);
                    }
                }
            }
            if (!me) {
                menu.addItem(6, R.string.send_message);
            }
            menu.listener = new UserMenuClickListener(this, user, chat, userId);
            menu.show();
        }
    }

    //#region public methods

    @Override
    public void markReady() {
        // Cancels pending requests on the ranking, chat, blacklist and moderator controllers, then
        // sets ready, after which showNextYell and ShowAnimationListener start nothing.
        rankingApi.cancelRequests();
        chatApi.cancelRequests();
        supporterApi.cancelRequests();
        userApi.cancelRequests();
        ready = true;
    }

    /**
     * True with a top supporter or a visible league fallback strip.
     */
    public boolean hasVisibleRanking() {
        return topSupporter != null || ViewUtil.isVisible(topLeagueLayout);
    }

    /**
     * An unused ranking hides the arrow and disables the sliding panel; otherwise both come back.
     */
    public void setUnUsedRanking(boolean unused) {
        if (unused) {
            expandIcon.setVisibility(GONE);
            slidingPanel.setEnabled(false);
        } else {
            expandIcon.setVisibility(VISIBLE);
            slidingPanel.setEnabled(true);
        }
    }

    /**
     * Ignored before bindMoviePage. Redraws the top supporter so the new flag shows or hides its
     * message, drops queued yells, and cancels the running timer; a cancelled ValueAnimator still
     * calls onAnimationEnd, so HideAnimationListener slides the current yell out and
     * SlideOutListener finds an empty queue.
     */
    public void setDvrMessage(boolean dvr) {
        if (movie == null) {
            // not initialized
            DebugLog.trace(TAG, "not initialized");
            return;
        }
        dvrMessage = dvr;
        if (topSupporter != null) {
            showTopSupporter(topSupporter);
        }
        yellQueue.clear();
        if (tickerAnimator != null) {
            tickerAnimator.cancel();
        }
    }

    public void setListener(TickerListener listener) {
        this.listener = listener;
    }

    //#endregion

    //#region RowListener

    @Override
    public BaseRowHolder createRowHolder(ViewGroup parent, int viewType) {
        // Maps viewType back to RowType by ordinal. The tab listener resets the ranking only when
        // the position changes, so tapping the current tab again does not refetch; ranking and
        // date rows route taps to onClick; the text row gets size 12 and vertical padding 14 and
        // 14.
        switch (RowType.values()[viewType]) {
            case TAB:
                TabRowHolder tabHolder = new TabRowHolder(parent);
                tabHolder.populateTabs(getContext(), tabs, new TabRowHolder.TabSelectListener() {
                    @Override
                    public void onTabSelected(int position, TabRowHolder.TabItem item) {
                        if (tabs.selectedIndex != position) {
                            tabs.selectedIndex = position;
                            resetRanking(YellTickerView.this);
                        }
                    }
                });
                return tabHolder;
            case YELL_TOTAL:
                YellRankingHolder yellTotalHolder = new YellRankingHolder(parent);
                yellTotalHolder.itemView.setOnClickListener(this);
                return yellTotalHolder;
            case YELL_DATE:
                YellRankingDateRowHolder yellDateHolder = new YellRankingDateRowHolder(parent);
                yellDateHolder.itemView.setOnClickListener(this);
                return yellDateHolder;
            case MORE:
                return new MoreLoadingHolder(parent);
            case EMPTY:
                return new EmptyHolder(parent);
            case MARGIN:
                return new MarginHeightHolder(parent);
            case TEXT:
                DescriptionHolder textHolder = new DescriptionHolder(parent);
                textHolder.setDescriptionTextSize(12);
                textHolder.setVerticalPadding(14, 14);
                return textHolder;
        }
        return null;
    }

    /**
     * Fills per-bind fields from the current movie and mute state before binding; on 10-inch
     * tablets tab and date rows get 48dp side padding in portrait and 16dp in landscape, ranking
     * rows 32dp left and 48dp right in portrait, 0 and 16dp in landscape. Always returns true.
     */
    @Override
    public boolean bindRowHolder(BaseRowHolder holder, int position) {
        RowItem itemObj = adapter.items.get(position);
        switch (RowType.values()[itemObj.viewType]) {
            case TAB:
                TabRowHolder tabHolder = (TabRowHolder) holder;
                tabHolder.bindSelectedTab((TabRowHolder.TabRow) itemObj);
                if (DisplayUtil.isTablet10Inch()) {
                    final int paddingHalf = DisplayUtil.dpToPx(16);
                    final int padding = DisplayUtil.dpToPx(48);
                    boolean isPort = !DisplayUtil.isLandscape(getContext());
                    tabHolder.itemView.setPadding(
                            isPort ? padding : paddingHalf,
                            tabHolder.itemView.getPaddingTop(),
                            isPort ? padding : paddingHalf,
                            tabHolder.itemView.getPaddingBottom());
                }
                break;
            case YELL_TOTAL:
                YellRankingHolder yellRankingHolder = (YellRankingHolder) holder;
                YellRankingHolder.YellRankingRowItem yellRow = (YellRankingHolder.YellRankingRowItem) itemObj;
                // forceMute, showToUser and showSubsBadge are recomputed at every bind, so a mute
                // or movie change shows after notifyDataSetChanged.
                yellRow.forceMute = VideoPlayerActivity.isUserMuted(getActivity(), yellRow.yell.getUser().getRecxuserId());
                yellRow.showToUser = movie.isEnabledYellToUser();
                yellRow.showSubsBadge = movie.isMemberOnly();
                yellRankingHolder.bind(yellRow);
                if (DisplayUtil.isTablet10Inch()) {
                    final int paddingZero = 0;
                    final int paddingHalf = DisplayUtil.dpToPx(16);
                    final int padding = DisplayUtil.dpToPx(32);
                    final int paddingRight = DisplayUtil.dpToPx(48);
                    boolean isPort = !DisplayUtil.isLandscape(getContext());
                    int paddingLeft = isPort ? padding : paddingZero;
                    int paddingRight2 = isPort ? paddingRight : paddingHalf;
                    yellRankingHolder.itemView.setPadding(
                            paddingLeft,
                            yellRankingHolder.itemView.getPaddingTop(),
                            paddingRight2,
                            yellRankingHolder.itemView.getPaddingBottom());
                }
                break;
            case YELL_DATE:
                YellRankingDateRowHolder dateHolder = (YellRankingDateRowHolder) holder;
                YellRankingDateRowHolder.YellRankingDateRow dateRow = (YellRankingDateRowHolder.YellRankingDateRow) itemObj;
                // showDate holds the player mute state for this user; it feeds mute below.
                dateRow.showDate = VideoPlayerActivity.isUserMuted(getActivity(), dateRow.yell.getUser().getRecxuserId());
                dateRow.showYellToUser = movie.isEnabledYellToUser();
                dateRow.highlighted = movie.isMemberOnly();
                dateHolder.itemView.setTag(R.id.tag_item, dateRow);
                YellItem yell = dateRow.yell.getYell();
                UserV5Item user = dateRow.yell.getUser();
                // Name color comes from ColorPalette keyed by user id and the stored name color.
                int color = ColorPalette.INSTANCE.colorFor(user.getRecxuserId(), dateRow.yell.getChatSetting().getNameColor());
                ImageUtil.loadImage(dateHolder.yellIcon, yell.getImageUrl(), 0);
                dateHolder.yellText.setText(CoroutineUtils.formatCount(yell.getYells()));
                dateHolder.yellToUserIcon.setVisibility(GONE);
                dateHolder.yellToUserNameLayout.setVisibility(GONE);
                if (dateRow.showYellToUser && dateRow.yell.getToUser() != null) {
                    dateHolder.yellToUserIcon.setVisibility(VISIBLE);
                    dateHolder.yellToUserNameLayout.setVisibility(VISIBLE);
                    dateHolder.yellToUserName.setText(dateRow.yell.getToUser().getNickname());
                    ImageUtil.loadChannelIcon(dateHolder.yellToUserIcon, dateRow.yell.getToUser().getIconImageUrl());
                }
                dateHolder.message.setVisibility(GONE);
                // Premium shows unless hidden, with showMessage (the movie's special flag)
                // overriding the hidden setting.
                boolean premium = user.isPremium() && (!dateRow.yell.getChatSetting().isPremiumHidden() || dateRow.showMessage);
                // Muted when the message or user is muted, unless the row was restored by a tap.
                // E.g. a muted user's row shows the mute notice dimmed to 0.2; tapping it sets
                // restore in onClick, and the rebuild shows the real text.
                boolean mute = (dateRow.yell.isMessageMute() || dateRow.showDate) && !dateRow.yell.isRestore();
                String message = dateRow.yell.getMessage();
                BadgeItem badgeItem = dateRow.yell.getSubsBadge();
                ChatMessageItem chatItem = dateRow.yell.toChatMessageItem();
                dateHolder.channelName.measureWidth(new ChannelName(user.getNickname(),
                        color,
                        user.isOfficial(),
                        dateRow.yell.isModerating(),
                        premium,
                        user.isFresh(),
                        user.isWarned(),
                        CoroutineUtils.getSubsBadgeUrl(badgeItem, chatItem, dateRow.highlighted),
                        CoroutineUtils.getChatBadgeUrl(badgeItem, chatItem, dateRow.highlighted),
                        false));
                dateHolder.date.setText(CoroutineUtils.formatDateTime(dateRow.yell.getCreatedAt()));
                dateHolder.message.setVisibility(VISIBLE);
                // Deleted wins over muted; both dim the content and show a system message instead
                // of the text.
                if (dateRow.yell.isDeleted()) {
                    dateHolder.contentLayout.setAlpha(0.2f);
                    dateHolder.message.setText(AppContext.getString(R.string.delete_chat_system_message));
                } else if (mute) {
                    dateHolder.contentLayout.setAlpha(0.2f);
                    dateHolder.message.setText(AppContext.getString(R.string.mute_chat_system_message));
                } else {
                    dateHolder.contentLayout.setAlpha(1);
                    dateHolder.message.setText(message);
                    if (TextUtils.isEmpty(message)) {
                        dateHolder.message.setVisibility(GONE);
                    }
                }
                // showChannel records mute so onClick knows to restore the row instead of opening
                // the menu.
                dateRow.showChannel = mute;
                if (DisplayUtil.isTablet10Inch()) {
                    final int paddingHalf = DisplayUtil.dpToPx(16);
                    final int padding = DisplayUtil.dpToPx(48);
                    boolean isPort = !DisplayUtil.isLandscape(getContext());
                    dateHolder.itemView.setPadding(
                            isPort ? padding : paddingHalf,
                            0,
                            isPort ? padding : paddingHalf,
                            0);
                }
                break;
            case MORE:
                // Binding the loading row at the list's end is what requests the next page.
                getNextRanking();
                break;
            case EMPTY:
                ((EmptyHolder) holder).bind((EmptyHolder.EmptyItem) itemObj, null);
                break;
            case MARGIN:
                ((MarginHeightHolder) holder).bind((MarginHeightHolder.MarginHeightItem) itemObj);
                break;
            case TEXT:
                ((DescriptionHolder) holder).bind((DescriptionHolder.DescriptionItem) itemObj, null);
                break;
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        if (ViewUtil.isRapidClick(v)) {
            return;
        }
        int id = v.getId();
        if (id == R.id.row_yell_ranking_total) {
            YellRankingHolder.YellRankingRowItem yellTotalRow = ViewUtil.getViewTag(v, R.id.tag_item, YellRankingHolder.YellRankingRowItem.class);
            if (yellTotalRow != null && yellTotalRow.yell != null) {
                if (yellTotalRow.highlighted) {
                    yellTotalRow.yell.setIsRestore(true);
                    rebuildRows();
                } else {
                    showUserMenu(v, null, yellTotalRow.yell.getUser().toUser());
                }
            }
        } else if (id == R.id.row_yell_ranking_date) {
            YellRankingDateRowHolder.YellRankingDateRow yellDateRow = ViewUtil.getViewTag(v, R.id.tag_item, YellRankingDateRowHolder.YellRankingDateRow.class);
            if (yellDateRow != null && yellDateRow.yell != null) {
                if (yellDateRow.showChannel) {
                    yellDateRow.yell.setIsRestore(true);
                    rebuildRows();
                } else {
                    showUserMenu(v, yellDateRow.yell.toChatMessageItem(), yellDateRow.yell.getUser().toUser());
                }
            }
        }
    }

    //#endregion

    @Override
    public void onLayout(boolean isChanged, int left, int top, int right, int bottom) {
        // On the first layout only, once heights are known, moves the whole ticker up by
        // ticker_layout_height and parks the new-yell strip above itself by its own height;
        // resetAndNotify later slides the ticker back and showNextYell slides the strip to 0.
        super.onLayout(isChanged, left, top, right, bottom);
        if (!layoutDone) {
            layoutDone = true;
            setTranslationY(-AppContext.context.getResources().getDimensionPixelOffset(R.dimen.ticker_layout_height));
            newLayout.setTranslationY(-newLayout.getHeight());
        }
    }
}
