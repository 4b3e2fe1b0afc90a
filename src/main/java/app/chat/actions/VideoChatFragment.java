/*
 * Runs the player's chat list. onCreate reads the arguments and builds the socket and API
 * controllers. onCreateView stacks the yell ticker, the notice ticker and the new-message banner
 * over the list. onViewCreated binds the movie page, which loads the blacklist, sets the
 * permission frame and connects when the viewer may chat. Socket callbacks are posted to the
 * main-thread handler and skipped once onDestroyView sets finished. Messages become typed rows
 * through createChatItem, and bindViewHolder refreshes each message row's flags from the movie
 * before binding it. chatClient, yellTicker, chatAdapter and moderationService hold the same
 * objects as their counterparts.
 */
package app.chat.actions;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import app.account.ChatTtsManager;
import app.account.DebugLog;
import app.api.controller.BlacklistController;
import app.api.controller.ModeratorRequest;
import app.api.controller.MovieChatController;
import app.callback.AsyncCallback;
import app.callbacks.chat.YellTickerView;
import app.chat.ChatMessage;
import app.chat.MemberNoticeChat;
import app.chat.RefreshChat;
import app.chat.viewholder.BadgeResetAlertViewHolder;
import app.chat.viewholder.ChatLogRowHolder;
import app.chat.viewholder.LiveChatReviewHolder;
import app.chat.viewholder.MemberMessageViewHolder;
import app.chat.viewholder.SubsManagementViewHolder;
import app.chat.viewholder.SystemMessageHolder;
import app.chat.viewholder.SystemMessageViewHolder;
import app.endpoints.VideoPrefs;
import app.fenronor.video.listeners.VideoPlayerHelper;
import app.legacy.navigation.BaseRecyclerFragment;
import app.list.rows.BaseRowHolder;
import app.list.rows.RowAdapter;
import app.list.rows.RowItem;
import app.livechat.rows.CaptureMessageHolder;
import app.livechat.rows.ChatMessageCleaner;
import app.livechat.rows.ChatMessageRow;
import app.livechat.rows.ChatMessageViewHolderActions;
import app.livechat.rows.HigherPlanMessageHolder;
import app.livechat.rows.MelvaRoMessageHolder;
import app.livechat.rows.MemberNoticeHolder;
import app.livechat.rows.PollChatMessageViewHolder;
import app.livechat.rows.StampMessageHolder;
import app.livechat.rows.TextMessageHolder;
import app.livechat.rows.YellChatMessageViewHolder;
import app.video.pin.PlaybackController;
import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException;
import jp.co.bravolix.openrecviewapp.legacy.network.model.BlacklistItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.BlacklistListItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.ChatMessageItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.ChatMessageV5ListItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.Movie;
import jp.co.bravolix.openrecviewapp.legacy.network.model.MoviePlayPage;
import jp.co.bravolix.openrecviewapp.legacy.network.model.MoviePlayPagePermission;
import jp.co.bravolix.openrecviewapp.legacy.network.model.PermissionItem;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerViewModel;
import kotlin.Lazy;
import kotlin.LazyKt;
import org.koin.androidx.viewmodel.compat.ViewModelCompat;

/**
 * The chat tab of the player: the live (or archive-replayed) chat of the movie the host activity
 * shows, with the yell ticker on top and a "new message" banner while the reader is scrolled up.
 * Messages come from a {@link SocketController} and are turned into rows here; taps on rows open
 * the chat menu ({@link ChatMenuPresenter}). Arguments: "extra_movie_id", "extra_movie_identify_id"
 * and "extra_is_scroll_lock" (keep the list pinned to the newest message).
 */
public class VideoChatFragment extends BaseRecyclerFragment implements SocketController.SocketListener {

    public static String chatTitle = "chat";

    private static final String TAG = "VideoChatFragment";
    /**
     * onDisconnected waits this long before retrying after a failed connect, so a retry happens at
     * most every 3 seconds.
     */
    private static final long RECONNECT_DELAY_MILLIS = 3000L;

    /**
     * Row types of the chat list; the ordinal is the adapter view type, and the helper tasks use
     * the same numbers (6 appeal, 7 member notice, 12 rule, 13 yell, 14 higher plans).
     */
    public enum ChatMessageType {
        /**
         * New types should go at the end only. createViewHolder and bindViewHolder index values()
         * by the view type, and the helper tasks hard-code the numbers listed above.
         */
        CHAT_LOG,
        CHAT_SYSTEM,
        CHAT_TEXT,
        CHAT_STAMP,
        CHAT_CAPTURE,
        CHAT_POLL,
        CHAT_APPEAL_MEMBER,
        CHAT_MEMBER_NOTICE,
        CHAT_FRAME_SYSTEM,
        CHAT_BADGE_RESET,
        CHAT_SUBS_MANAGEMENT,
        CHAT_REVIEW,
        CHAT_RULE,
        CHAT_YELL,
        CHAT_HIGHER_PLANS,
    }

    /**
     * Reconnects the chat after a failed connection; posted with a delay so a flapping network is
     * not hammered.
     */
    public static final class ReconnectTask implements Runnable {
        public final VideoChatFragment fragment;

        public ReconnectTask(VideoChatFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void run() {
            // The reconnect itself is done by FragmentRefreshTask, which reaches the fragment
            // through this task's field.
            new FragmentRefreshTask(this).run();
        }
    }

    /**
     * Decides whether a channel's membership appeal is shown: once per channel while the app runs.
     */
    public static final class AppealChecker {
        /**
         * The list is static, so every fragment instance and every movie share it for the life of
         * the process. The synchronized block keeps its check-then-add atomic.
         */
        private static final ArrayList<String> shownChannelIds = new ArrayList<>();

        public boolean isRequireShow(String channelId) {
            synchronized (shownChannelIds) {
                // A null channel id is never shown and never recorded. For example, the first call
                // with "c1" returns true and records it, and every later call with "c1" returns
                // false.
                if (channelId == null || shownChannelIds.contains(channelId)) {
                    return false;
                }
                shownChannelIds.add(channelId);
                return true;
            }
        }
    }

    public long movieId;
    public String identifyId;
    public boolean scrollLocked;

    public boolean finished;
    public boolean attached;
    public boolean isPpvMovie;
    public boolean hasPollItems;
    public boolean dvrMode;
    public boolean chatOpened = true;
    public boolean chatDetached;

    public SocketController socketController;
    /** The same controller, named for the connection checks made by the helpers. */
    public SocketController chatClient;
    public MovieChatController chatApi;
    public BlacklistController userApi;
    public BlacklistController moderationService;
    public ModeratorRequest moderatorHelper;
    /**
     * The checker is created on first use. Its state lives in the static list, so every instance
     * gives the same answers.
     */
    public final Lazy<AppealChecker> appealChecker = LazyKt.lazy(AppealChecker::new);

    /** The list's adapter, under the name the yell ticker uses. */
    public RowAdapter chatAdapter;
    public TextView newMessageView;
    public TextView tickerView;
    public YellTickerView yellView;
    /** The same ticker, named for the ticker's own callbacks. */
    public YellTickerView yellTicker;

    /**
     * This is the single status row. setLog moves it to the end each time the status changes.
     */
    public ChatLogRowHolder.ChatLogRow logItem;
    public RowItem melvaRoItem;
    public RowItem badgeResetItem;
    public RowItem appealItem;
    public RowItem higherPlanItem;
    public RowItem permissionFrameItem;

    /** Messages whose hidden text the viewer chose to show again. */
    public final ArrayList<ChatMessageItem> restoreItems = new ArrayList<>();
    /** Messages delivered while the chat could not show them; added by sendPendingChat. */
    public final ArrayList<ChatMessageItem> pendingMessages = new ArrayList<>();
    /**
     * onProgress adds ids and onSync removes them. loadBlacklist replaces the whole list with the
     * server's.
     */
    public final ArrayList<Long> bannedUserIds = new ArrayList<>();

    /**
     * Every row change runs on this main-thread handler, and onDestroyView clears its queue.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Missing arguments leave the id at 0, identifyId null and scroll lock off. bindPage
            // may fill identifyId later.
            movieId = args.getLong("extra_movie_id", 0L);
            identifyId = args.getString("extra_movie_identify_id");
            scrollLocked = args.getBoolean("extra_is_scroll_lock", false);
        }
        socketController = new SocketController();
        // chatClient is the same object as socketController, so connection checks through either
        // name agree.
        chatClient = socketController;
        chatApi = new MovieChatController(this);
        userApi = new BlacklistController(this);
        // moderationService is the same BlacklistController as userApi.
        moderationService = userApi;
        moderatorHelper = new ModeratorRequest(this);
        // The log row exists before any view, so setLog can place it as soon as the adapter
        // exists.
        logItem = new ChatLogRowHolder.ChatLogRow(ChatMessageType.CHAT_LOG.ordinal());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Pull-to-refresh is off here, and isSwipeEnabled also returns false.
        setRefreshEnabled(false);
        // The base class created adapter in super.onCreateView, so the alias is taken only after
        // that call.
        chatAdapter = adapter;
        Context context = view.getContext();

        yellView = new YellTickerView(context);
        yellTicker = yellView;
        yellView.setListener(new TickerHostListener(this));
        // The yell ticker and tickerView both sit at the top of the FrameLayout. setParentHeight
        // pads the list by their visible heights.
        contentLayout.addView(yellView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));

        tickerView = new TextView(context);
        tickerView.setVisibility(View.GONE);
        contentLayout.addView(tickerView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));

        newMessageView = new TextView(context);
        newMessageView.setVisibility(View.GONE);
        // Tapping the banner hides it and jumps to the newest message.
        newMessageView.setOnClickListener(v -> {
            newMessageView.setVisibility(View.GONE);
            scrollToBottom(0);
        });
        contentLayout.addView(newMessageView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        // On layout changes, ChatAutoScrollListener gets the chance to act on the fragment.
        recyclerView.addOnLayoutChangeListener(new ChatAutoScrollListener(this));
        dismissLoading();
        // The first visible row is the "connecting" status, shown before any connection exists.
        setLog(getString(R.string.message_chat_live_connecting_system));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both flags are reset on each view creation, so a recreated view accepts posted events
        // again.
        attached = true;
        finished = false;
        VideoPlayerViewModel playerViewModel = getPlayerViewModel();
        if (playerViewModel != null) {
            // The observers are tied to the view lifecycle, so they stop when the view is
            // destroyed.
            playerViewModel.permissionChanged.observe(getViewLifecycleOwner(), new PermissionObserver(this));
            playerViewModel.getSendSuccessEvent().observe(getViewLifecycleOwner(), new LoadMoreObserver(this));
        }
        MoviePlayPage page = getMoviePage();
        // Without a loaded page nothing is bound or connected here.
        if (page != null) {
            bindPage(page);
        }
    }

    @Override
    public void onDestroyView() {
        finished = true;
        attached = false;
        // The null token removes every pending callback, including queued reconnects and socket
        // events.
        handler.removeCallbacksAndMessages(null);
        // Socket data is set only by connectChat, so a chat that never connected skips the stop,
        // release and TTS release.
        if (socketController.hasSocketData()) {
            socketController.stop();
            socketController.release();
            ChatTtsManager.release();
        }
        if (yellView != null) {
            yellView.markReady();
        }
        super.onDestroyView();
    }

    @Override
    public boolean isSwipeEnabled() {
        return false;
    }

    // ---- the movie

    public MoviePlayPage getMoviePage() {
        return getMoviePlayPage();
    }

    public MoviePlayPagePermission getPermission2() {
        MoviePlayPage page = getMoviePage();
        return page != null ? page.getPermission() : null;
    }

    /** The user id of the movie's owner, or 0 before the movie is known. */
    public long getMovieUserId() {
        Movie movie = getMovie();
        // 0 stands for an unknown owner while no movie is loaded.
        return movie != null ? movie.getUserId() : 0L;
    }

    public boolean isMeModerator2() {
        MoviePlayPage page = getMoviePage();
        return page != null && page.isMeModerator();
    }

    /** Blocks from the chat menu apply to the channel that owns the movie. */
    public String getBlockScope() {
        MoviePlayPage page = getMoviePage();
        return page != null && page.getUser() != null ? page.getUser().getId() : null;
    }

    /** The viewer's own messages are never hidden, even if the viewer is on the blacklist. */
    public boolean isBlacklisted(long userId) {
        // An id for which VideoPrefs.hasBitrate is true is never reported. Every other id is a
        // linear search of bannedUserIds.
        return !VideoPrefs.hasBitrate(userId) && bannedUserIds.contains(userId);
    }

    private VideoPlayerViewModel getPlayerViewModel() {
        FragmentActivity activity = getActivity();
        // The result is null while the fragment is not attached to an activity.
        return activity != null ? ViewModelCompat.getViewModel(activity, VideoPlayerViewModel.class) : null;
    }

    private void bindPage(MoviePlayPage page) {
        Movie movie = page.getMovie();
        isPpvMovie = movie != null && movie.isPpv();
        // An identify id given in the arguments wins, and the movie's id is used only when none
        // was given.
        if (identifyId == null && movie != null) {
            identifyId = movie.getIdentifyId();
        }
        if (yellView != null) {
            yellView.bindMoviePage(page);
        }
        // The blacklist loads asynchronously, so rows added before it arrives are hidden only
        // after the next rebind.
        loadBlacklist();
        updatePermissionFrame();
        // The isConnected check keeps a second bind from opening another connection.
        if (page.getPermission().getHasChatPermission() && !chatClient.isConnected()) {
            connectChat();
        }
    }

    private void loadBlacklist() {
        Movie movie = getMovie();
        if (movie == null) {
            return;
        }
        // Only page 1 of the blacklist is requested. The callback may run off the main thread, so
        // its work is posted.
        userApi.loadBlacklist(movie.getMovieId(), 1, new AsyncCallback<BlacklistListItem>(new BlacklistListItem[]{}) {
            @Override
            public void onSuccess(BlacklistListItem list) {
                handler.post(() -> {
                    // A response arriving after onDestroyView, or a null list, is ignored.
                    if (finished || list == null) {
                        return;
                    }
                    // The server list replaces everything, including ids added by onProgress.
                    bannedUserIds.clear();
                    for (BlacklistItem blacklistItem : list.getItems()) {
                        bannedUserIds.add(blacklistItem.getBannedUserId());
                    }
                    notifyAdapterChanged();
                });
            }

            @Override
            public void onError(FenronorErrorException exception) {
            }
        });
    }

    // ---- connection

    public void connectChat() {
        Movie movie = getMovie();
        // Once the view is finished, or while no movie is known, nothing connects.
        if (finished || movie == null) {
            return;
        }
        // Release comes before the new socket data is set, so an earlier connection's data is
        // dropped before this one starts.
        socketController.release();
        socketController.setSocketData(new SocketController.SocketData(movie), this);
        setLog(getString(R.string.message_chat_live_connecting_system));
        socketController.start();
    }

    /** Drops the current connection and rows and connects again from scratch. */
    public void refreshChatFragment() {
        if (finished) {
            return;
        }
        // Only stop is called here, because connectChat releases before reconnecting.
        socketController.stop();
        adapter.items.clear();
        hasPollItems = false;
        // The row references are cleared with the list, so later removeItem calls do not target
        // rows that are already gone.
        melvaRoItem = null;
        badgeResetItem = null;
        appealItem = null;
        higherPlanItem = null;
        permissionFrameItem = null;
        notifyAdapterChanged();
        MoviePlayPage page = getMoviePage();
        if (page != null) {
            bindPage(page);
        }
    }

    /**
     * Shows or removes the frame that tells the viewer why the chat is closed to them, from the
     * movie page's current permission.
     */
    public void updatePermissionFrame() {
        MoviePlayPage page = getMoviePage();
        if (finished || page == null) {
            return;
        }
        // The old frame is removed first, so at most one permission frame row exists.
        if (permissionFrameItem != null) {
            removeItem(permissionFrameItem);
            permissionFrameItem = null;
        }
        if (!page.getPermission().getHasChatPermission()) {
            String message = VideoPlayerHelper.INSTANCE.getChatPermissionMessage(getContext(), page);
            // With no message text, no frame is shown even though permission is missing.
            if (!TextUtils.isEmpty(message)) {
                permissionFrameItem = new SystemMessageViewHolder.SystemMessageItem(ChatMessageType.CHAT_FRAME_SYSTEM.ordinal(), message);
                addItem(permissionFrameItem);
            }
        }
        notifyAdapterChanged();
    }

    /** Adds the messages that arrived while the chat could not show them. */
    public void sendPendingChat() {
        if (finished || pendingMessages.isEmpty()) {
            return;
        }
        // The position is read before adding rows, because the new rows would move the end away
        // from the visible range.
        boolean bottom = isLastItemVisible();
        for (ChatMessageItem message : pendingMessages) {
            ChatMessageRow row = createChatItem(message);
            if (row != null) {
                addItem(row);
            }
        }
        // The list is cleared only after every pending message was offered once. Messages that
        // yield null rows are dropped for good.
        pendingMessages.clear();
        tryScrollToBottom(bottom);
    }

    /** Rebinds the rows after an appeal row was added, once it is laid out. */
    public void scheduleRefresh() {
        // Posting defers the rebind until after the current layout pass.
        handler.post(this::notifyAdapterChanged);
    }

    // ---- rows

    private void setLog(String message) {
        // Before onCreateView the adapter is null, and the status is dropped.
        if (adapter == null) {
            return;
        }
        // Removing and re-adding the row moves it to the end, so the status always sits below
        // every message.
        adapter.items.remove(logItem);
        // The clean-up of an archive connect drops the log row; a new status makes it again.
        if (logItem == null) {
            logItem = new ChatLogRowHolder.ChatLogRow(ChatMessageType.CHAT_LOG.ordinal());
        }
        logItem.message = message;
        adapter.items.add(logItem);
        notifyAdapterChanged();
        // Passing true makes this scroll whenever the list exists.
        tryScrollToBottom(true);
    }

    /**
     * Null for muted, blocked or empty messages. A capture wins over a rule, a rule over a stamp,
     * and a stamp over a yell.
     */
    public ChatMessageRow createChatItem(ChatMessageItem message) {
        // For example, a muted message, a message from a banned user or an empty message yields
        // null and gets no row. A message carrying both a capture and a stamp becomes a capture
        // row.
        if (message.isMessageMute() || isBlacklisted(message.getUserId()) || !message.hasMessage()) {
            return null;
        }
        if (message.getCapture() != null) {
            return new CaptureMessageHolder.CaptureMessageItem(ChatMessageType.CHAT_CAPTURE.ordinal(), message);
        } else if (message.getMelvaRo() != null) {
            return new MelvaRoMessageHolder.MelvaRoMessageItem(ChatMessageType.CHAT_RULE.ordinal(), message);
        } else if (message.isStamp()) {
            return new StampMessageHolder.StampMessageItem(ChatMessageType.CHAT_STAMP.ordinal(), message);
        } else if (message.isYell()) {
            return new YellChatMessageViewHolder.YellMessageItem(ChatMessageType.CHAT_YELL.ordinal(), message);
        }
        return new TextMessageHolder.TextMessageItem(ChatMessageType.CHAT_TEXT.ordinal(), message);
    }

    /** A message shown only on this device, never sent: chat id 0, no sender. */
    public ChatMessageItem createLocalChatItem(String text) {
        ChatMessageItem item = new ChatMessageItem();
        item.setChatId(0L);
        item.setMessage(text);
        return item;
    }

    public RowItem createSystemItem(ChatMessage message) {
        return new SystemMessageHolder.SystemMessageRowItem(ChatMessageType.CHAT_SYSTEM.ordinal(), message);
    }

    public void removeBadgeItem() {
        // Only the appeal row is cleared, and it is cleared at most once, because the field is
        // nulled.
        if (appealItem != null) {
            removeItem(appealItem);
            appealItem = null;
        }
    }

    public void removeLocalChatMessage(ChatMessageRow row) {
        removeItem(row);
    }

    /** Applies the movie- and viewer-dependent flags to every message row. */
    public void updateRows(List<RowItem> items) {
        for (RowItem item : items) {
            if (item instanceof ChatMessageRow) {
                applyRowState((ChatMessageRow) item);
            }
        }
    }

    private void applyRowState(ChatMessageRow row) {
        Movie movie = getMovie();
        // The flags are recomputed on every bind, so a blacklist change shows after the next
        // notifyAdapterChanged.
        row.userId = getMovieUserId();
        row.channelMuted = isBlacklisted(row.message.getUserId());
        row.lowLatency = socketController.shouldDelayChat();
        if (movie != null) {
            row.flagged = movie.isSpecial();
            row.pinned = movie.isEnabledYellToUser();
            // smallStamp is true when the viewer is signed in or the movie is a capture movie.
            row.smallStamp = VideoPrefs.isSignedIn() || movie.isCaptureMovie();
            row.highlighted = movie.isMemberOnly();
        }
    }

    public static void clearYellView(VideoChatFragment fragment) {
        if (fragment.yellView != null) {
            fragment.yellView.rebuildRows();
        }
        fragment.notifyAdapterChanged();
    }

    public void showTicker(String message) {
        if (tickerView == null) {
            return;
        }
        tickerView.setText(message);
        // An empty or null message hides the ticker. The list padding is recomputed either way.
        tickerView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        setParentHeight();
    }

    public void onLoadError(FenronorErrorException error) {
        dismissLoading();
        showError(error);
    }

    // ---- scrolling

    public boolean isLastItemVisible() {
        if (recyclerView == null || adapter == null) {
            // Without a view the list counts as at the bottom, so callers treat new rows as
            // followed.
            return true;
        }
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // One row of slack is allowed. With 10 rows, last visible position 8 passes (8 ≥ 8) and
        // position 7 does not. An empty list gives -1 ≥ -2, which is true.
        return manager == null || manager.findLastVisibleItemPosition() >= adapter.getItemCount() - 2;
    }

    /**
     * Follows the newest message when the reader was already at the end or the list is locked
     * there; returns whether it scrolled.
     */
    public boolean tryScrollToBottom(boolean wasLastVisible) {
        // scrollLocked forces the scroll even when the reader had scrolled up.
        if (recyclerView == null || !(wasLastVisible || scrollLocked)) {
            return false;
        }
        scrollToBottom(0);
        if (newMessageView != null) {
            newMessageView.setVisibility(View.GONE);
        }
        return true;
    }

    public boolean needsScrollRestore() {
        return scrollLocked || isLastItemVisible();
    }

    public void restoreScroll(int delay) {
        scrollToBottom(delay);
    }

    /** Keeps the first rows clear of the ticker and the pinned message above the list. */
    public void setParentHeight() {
        if (recyclerView == null) {
            return;
        }
        // top is the sum of the visible overlay heights. Hidden overlays add nothing.
        int top = 0;
        if (yellView != null && yellView.getVisibility() == View.VISIBLE) {
            top += yellView.getHeight();
        }
        if (tickerView != null && tickerView.getVisibility() == View.VISIBLE) {
            top += tickerView.getHeight();
        }
        // With clipToPadding off, rows scroll up under the overlays instead of being cut at the
        // padding.
        recyclerView.setClipToPadding(false);
        recyclerView.setPadding(recyclerView.getPaddingLeft(), top, recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
    }

    /** Whether the chat list is being touched, so that its parent leaves the gesture to it. */
    public boolean onChatTouch(ViewGroup parent) {
        // parent is not consulted. The answer is the touching flag alone.
        return touching;
    }

    /** Whether the chat list can still scroll, so that its parent leaves the scroll to it. */
    public boolean onChatScroll(ViewGroup parent) {
        // Scrollability in either direction counts.
        return recyclerView != null && (recyclerView.canScrollVertically(-1) || recyclerView.canScrollVertically(1));
    }

    /** While the player is time-shifted the live chat runs ahead of the picture. */
    public void onDvrStart() {
        if (yellView != null) {
            yellView.setDvrMessage(true);
        }
    }

    public void onDvrEnd() {
        if (yellView != null) {
            yellView.setDvrMessage(false);
        }
        // Returning to live jumps to the newest message.
        scrollToBottom(0);
    }

    // ---- list holders

    @Override
    public BaseRowHolder createViewHolder(ViewGroup parent, int viewType) {
        // viewType must be an ordinal of ChatMessageType. Any other value throws
        // ArrayIndexOutOfBoundsException.
        switch (ChatMessageType.values()[viewType]) {
            case CHAT_LOG:
                return new ChatLogRowHolder(parent);
            case CHAT_SYSTEM:
                return new SystemMessageHolder(parent);
            case CHAT_TEXT:
                return new TextMessageHolder(parent);
            case CHAT_STAMP:
                return new StampMessageHolder(parent);
            case CHAT_CAPTURE:
                return new CaptureMessageHolder(parent);
            case CHAT_POLL:
                return new PollChatMessageViewHolder(parent);
            case CHAT_APPEAL_MEMBER:
                return new MemberMessageViewHolder(parent);
            case CHAT_MEMBER_NOTICE:
                return new MemberNoticeHolder(parent);
            case CHAT_FRAME_SYSTEM:
                return new SystemMessageViewHolder(parent);
            case CHAT_BADGE_RESET:
                return new BadgeResetAlertViewHolder(parent);
            case CHAT_SUBS_MANAGEMENT:
                return new SubsManagementViewHolder(parent);
            case CHAT_REVIEW:
                return new LiveChatReviewHolder(parent);
            case CHAT_RULE:
                return new MelvaRoMessageHolder(parent);
            case CHAT_YELL:
                return new YellChatMessageViewHolder(parent);
            case CHAT_HIGHER_PLANS:
                return new HigherPlanMessageHolder(parent);
        }
        return null;
    }

    @Override
    public void bindViewHolder(BaseRowHolder holder, int position) {
        RowItem item = adapter.items.get(position);
        // Poll, member-notice, badge-reset, subscription, review and higher-plan rows fall to
        // default and get no bind call from here.
        switch (ChatMessageType.values()[item.viewType]) {
            case CHAT_LOG:
                ((ChatLogRowHolder) holder).bindChatLogRow((ChatLogRowHolder.ChatLogRow) item, true);
                break;
            case CHAT_SYSTEM:
                ((SystemMessageHolder) holder).bind((SystemMessageHolder.SystemMessageRowItem) item, true);
                break;
            case CHAT_APPEAL_MEMBER:
                ((MemberMessageViewHolder) holder).bind((MemberMessageViewHolder.MemberMessageItem) item, true);
                break;
            case CHAT_FRAME_SYSTEM:
                ((SystemMessageViewHolder) holder).bind((SystemMessageViewHolder.SystemMessageItem) item, true);
                break;
            case CHAT_TEXT:
            case CHAT_STAMP:
            case CHAT_CAPTURE:
            case CHAT_RULE:
            case CHAT_YELL:
                ChatMessageRow row = (ChatMessageRow) item;
                ChatMessageViewHolderActions actions = (ChatMessageViewHolderActions) holder;
                // The flags are refreshed just before binding, and each bind attaches a new
                // ChatMenuPresenter and ChatUserToggle.
                applyRowState(row);
                actions.setClickListener(new ChatMenuPresenter(this));
                actions.setLongClickListener(new ChatUserToggle(this));
                actions.bind(row, true);
                break;
            default:
                break;
        }
    }

    // ---- socket events; they may arrive off the main thread, so each is posted

    private void post(Runnable task) {
        // finished is checked when the task runs, not when it is posted, so events queued before
        // onDestroyView are dropped.
        handler.post(() -> {
            if (!finished) {
                task.run();
            }
        });
    }

    @Override
    public boolean isPlaying() {
        // Playback state comes from the PlaybackController singleton, not from this fragment.
        return PlaybackController.getInstance().isPlaying();
    }

    @Override
    public long getPosition() {
        return PlaybackController.getInstance().position;
    }

    @Override
    public void onConnected() {
        post(() -> {
            // TTS starts on connect and is released on disconnect and in onDestroyView.
            ChatTtsManager.init(adapter);
            setLog(getString(R.string.message_chat_live_connected_system));
            loadHistory();
            // The appeal check runs inline, after the history request has been sent.
            new AppealCheckTask(this).run();
        });
    }

    /** A failed connection is retried after a pause; a normal disconnect only shows the status. */
    @Override
    public void onDisconnected(boolean connectFailed) {
        post(() -> {
            ChatTtsManager.release();
            setLog(getString(connectFailed
                    ? R.string.message_chat_live_connect_failed_system
                    : R.string.message_chat_live_connecting_system));
            if (connectFailed) {
                // The delayed reconnect is dropped by onDestroyView's removeCallbacksAndMessages.
                handler.postDelayed(new ReconnectTask(this), RECONNECT_DELAY_MILLIS);
            }
        });
    }

    /**
     * The oldest message row shown is the cursor for older history; with none, 0 asks for the
     * latest page.
     */
    private void loadHistory() {
        if (identifyId == null) {
            return;
        }
        // The first message row is the oldest one shown. For example, with rows [log, chat 120,
        // chat 121] the cursor is 120.
        long chatId = 0L;
        for (RowItem item : adapter.items) {
            if (item instanceof ChatMessageRow) {
                chatId = ((ChatMessageRow) item).message.getChatId();
                break;
            }
        }
        // The callback may arrive off the main thread, so its work goes through post.
        chatApi.loadChatHistory(identifyId, chatId, new AsyncCallback<ChatMessageV5ListItem>(new ChatMessageV5ListItem[]{}) {
            @Override
            public void onSuccess(ChatMessageV5ListItem list) {
                post(() -> {
                    if (list == null || list.getItems() == null) {
                        return;
                    }
                    // Older messages go above the rows already shown, in their own order.
                    int insertAt = 0;
                    // insertAt advances only for rows actually added. For example, server items a,
                    // null and b land at positions 0 and 1, above the existing rows.
                    for (ChatMessageItem message : list.toChatMessageListItem().getItems()) {
                        RowItem row = message.isSystemMessage()
                                ? createSystemItem(message.toChatSystemMessage())
                                : createChatItem(message);
                        if (row != null) {
                            adapter.items.add(insertAt++, row);
                        }
                    }
                    notifyAdapterChanged();
                    // After history loads, the list always jumps to the newest row.
                    tryScrollToBottom(true);
                });
            }

            @Override
            public void onError(FenronorErrorException exception) {
                // Failures are only logged, and the chat keeps whatever rows it has.
                DebugLog.debug(TAG, "loadChatHistory failed: " + exception);
            }
        });
    }

    @Override
    public void onMessage(ChatMessageItem message) {
        post(() -> {
            if (message.isYell()) {
                // Yells go to YellSendTask before filtering, so a muted or blocked yell still
                // reaches it.
                new YellSendTask(this, message).run();
            }
            ChatMessageRow row = createChatItem(message);
            if (row == null) {
                return;
            }
            // The position is read before addItem, for the same reason as in sendPendingChat.
            boolean bottom = isLastItemVisible();
            ChatTtsManager.speakItem(row);
            addItem(row);
            // When the list did not follow, the banner shows the new message's text.
            if (!tryScrollToBottom(bottom) && newMessageView != null) {
                newMessageView.setText(message.getMessage());
                newMessageView.setVisibility(View.VISIBLE);
            }
            // The cleaner runs after every added message.
            ChatMessageCleaner.INSTANCE.cleanChatMessages(adapter, this);
        });
    }

    @Override
    public void onMessageBacklog(ChatMessageItem message) {
        // Backlog messages wait in pendingMessages until sendPendingChat adds them.
        post(() -> pendingMessages.add(message));
    }

    @Override
    public void onSystemMessage(ChatMessage message) {
        post(new MessageSendResultTask(this, socketController, message));
    }

    @Override
    public void onNotification(MemberNoticeChat notice) {
        // A null notice is dropped before anything is posted.
        if (notice != null) {
            post(new PermissionUpdateTask(this, notice));
        }
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void onPermissions(String publicType, String chatPublicType, List<PermissionItem> permissions) {
        // The raw cast only widens the element type for PermissionChangeTask, and the list is
        // passed unchanged.
        post(new PermissionChangeTask(this, publicType, chatPublicType, (List) permissions));
    }

    @Override
    public void onTitle(String title) {
        // The title argument is not used. PlayerTitleUpdater gets only the fragment.
        post(new PlayerTitleUpdater(this));
    }

    @Override
    public void onUiClear() {
        post(new ChatCleanupTask(this));
    }

    /** The server asks for the movie page to be reloaded. */
    @Override
    public void onEvent(RefreshChat refresh) {
        post(() -> {
            VideoPlayerViewModel playerViewModel = getPlayerViewModel();
            // Only refresh events that target the movie trigger a reload.
            if (playerViewModel != null && refresh != null && refresh.isMovieTarget()) {
                // This differs from reloadPlayer in the first flag, false here, and in passing the
                // event's cache key.
                playerViewModel.refresh(new VideoPlayerViewModel.RefreshParams(false, refresh.getCacheKey(), true, true));
            }
        });
    }

    /** The live starts or ends: the player reloads the page and the player. */
    @Override
    public void onOnAir() {
        post(this::reloadPlayer);
    }

    @Override
    public void onOffAir() {
        post(this::reloadPlayer);
    }

    private void reloadPlayer() {
        VideoPlayerViewModel playerViewModel = getPlayerViewModel();
        if (playerViewModel != null) {
            playerViewModel.refresh(new VideoPlayerViewModel.RefreshParams(true, null, true, true));
        }
    }

    @Override
    public void onNotice(String message) {
        post(() -> showTicker(message));
    }

    @Override
    public void onComment(String message) {
        post(() -> setLog(message));
    }

    @Override
    public void onError(String message) {
        DebugLog.debug(TAG, "chat error: " + message);
        post(() -> setLog(getString(R.string.message_chat_live_connect_failed_system)));
    }

    @Override
    public void onStartTime(long time) {
        // The time value is ignored, and the rows are only rebound.
        post(this::notifyAdapterChanged);
    }

    @Override
    public void onBufferTime(long time) {
        post(this::notifyAdapterChanged);
    }

    /** After an archive seek the replayed chat starts again from the new position. */
    @Override
    public void onSeekDone(int position) {
        post(() -> {
            // Every row except the status row is dropped, and replayed messages refill the list
            // from the new position.
            adapter.items.clear();
            adapter.items.add(logItem);
            notifyAdapterChanged();
        });
    }

    /** A user was banned from the chat: their rows are hidden. */
    @Override
    public void onProgress(long userId) {
        post(() -> {
            // Ids are added without a duplicate check.
            bannedUserIds.add(userId);
            notifyAdapterChanged();
        });
    }

    /** A user's ban was lifted. */
    @Override
    public void onSync(long userId) {
        post(() -> {
            // The long is boxed, so this calls remove(Object) and drops only the first match. For
            // example, after two onProgress(5) calls, one onSync(5) leaves [5].
            bannedUserIds.remove(userId);
            notifyAdapterChanged();
        });
    }

    /** Viewer counts are shown by the player, not by the chat. */
    @Override
    public void onRange(long viewers, long liveViewers) {
    }
}
