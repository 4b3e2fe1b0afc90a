/*
 * Shows a movie's chat as a scrolling list inside a pinned overlay, with a view-count header, an
 * opacity slider for the background and a keyboard tab. Rows live in the RowAdapter's items list
 * and are created and bound here according to their MessageType ordinal. Socket callbacks,
 * blacklist loads and history loads change the list only through tasks posted to a main-looper
 * Handler, and each such task returns early once the inherited ready flag is set. bindMovie must
 * run before messages arrive, because binding rows and loading history both read movie; markReady
 * ends the session and nulls the handler so that later posts are dropped.
 */
package app.video.pin;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.account.AnalyticsUtil;
import app.account.ChatTtsManager;
import app.account.DebugLog;
import app.account.DisplayUtil;
import app.account.ViewUtil;
import app.api.controller.ApiService;
import app.api.controller.BlacklistController;
import app.api.controller.MovieChatController;
import app.callback.AsyncCallback;
import app.chat.ChatMessage;
import app.chat.MemberNoticeChat;
import app.chat.RefreshChat;
import app.chat.actions.ChatStateKt;
import app.chat.actions.SocketController;
import app.chat.viewholder.ChatLogRowHolder;
import app.chat.viewholder.SystemMessageHolder;
import app.endpoints.VideoPrefs;
import app.legacy.observer.AppContext;
import app.legacy.observer.CoroutineUtils;
import app.list.rows.BaseRowHolder;
import app.list.rows.RowAdapter;
import app.list.rows.RowItem;
import app.list.rows.RowListener;
import app.livechat.rows.CaptureMessageHolder;
import app.livechat.rows.ChatMessageCleaner;
import app.livechat.rows.ChatMessageRow;
import app.livechat.rows.ChatMessageViewHolderActions;
import app.livechat.rows.MelvaRoMessageHolder;
import app.livechat.rows.StampMessageHolder;
import app.livechat.rows.TextMessageHolder;
import app.livechat.rows.YellChatMessageViewHolder;

import java.util.ArrayList;
import java.util.List;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException;
import jp.co.bravolix.openrecviewapp.legacy.network.model.BlacklistListItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.ChatMessageItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.ChatMessageV5ListItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.Movie;
import jp.co.bravolix.openrecviewapp.legacy.network.model.PermissionItem;
import jp.co.bravolix.openrecviewapp.legacy.ui.login.LoginActivity;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.pin.VideoPinChatInputActivity;

/**
 * Acts as its own RowListener, so the adapter asks this view both to create and to bind each row.
 */
public class VideoPinChatView extends PinAttachView implements SocketController.SocketListener, View.OnClickListener, RowListener, SeekBar.OnSeekBarChangeListener {
    /**
     * Its items list is the only store of rows, and changes to it here are followed by a notify
     * call so the RecyclerView stays in step.
     */
    public RowAdapter adapter;
    /**
     * Also read by ChatTouchListener, which casts it to PinServiceListener whenever it is
     * non-null.
     */
    public ResizeListener resizeListener;
    public Movie movie;
    public SocketController chatSession;
    /**
     * Bound to the main looper and set to null by markReady, which is why each post checks it
     * first.
     */
    public Handler handler;
    public RecyclerView recycler;
    public TextView viewersText;
    public View liveViewersLayout;
    public TextView liveViewersText;
    public View keyboardTab;
    public SeekBar alphaSeekBar;
    public View background;

    private String getConnectingMessage() {
        return AppContext.getString(R.string.message_chat_live_connecting_system);
    }

    private String getConnectedMessage() {
        return AppContext.getString(R.string.message_chat_live_connected_system);
    }

    private String getConnectFailedMessage() {
        return AppContext.getString(R.string.message_chat_live_connect_failed_system);
    }

    public interface ResizeListener {
    }

    /**
     * Each constant's ordinal is the view type stored in a row and handed back by the adapter;
     * values()[viewType] turns it back into a constant, so a view type outside 0..6 would throw.
     */
    public enum MessageType {
        CHAT_LOG,
        CHAT_SYSTEM,
        CHAT_TEXT,
        CHAT_STAMP,
        CHAT_CAPTURE,
        CHAT_RULE,
        CHAT_YELL,
    }

    public VideoPinChatView(Context context) {
        super(context, null, 0);

        inflate(getContext(), R.layout.view_video_pin_chat, this);
        adapter = new RowAdapter(this);

        recycler = (RecyclerView) findViewById(R.id.pin_video_chat_recycler);
        LinearLayoutManager manager = new LinearLayoutManager(AppContext.context);
        manager.setOrientation(RecyclerView.VERTICAL);
        recycler.setLayoutManager(manager);
        recycler.setHasFixedSize(true);
        recycler.setAdapter(adapter);

        viewersText = (TextView) findViewById(R.id.pin_video_chat_viewers);
        liveViewersLayout = findViewById(R.id.pin_video_chat_live_viewers_layout);
        liveViewersText = (TextView) findViewById(R.id.pin_video_chat_live_viewers);

        alphaSeekBar = (SeekBar) findViewById(R.id.pin_video_chat_tab_alpha_seek);
        alphaSeekBar.setOnSeekBarChangeListener(this);
        // The range is 0..100 and the slider starts at 100, so updateAlpha first computes a fully
        // opaque background of 1.0.
        alphaSeekBar.setMax((int) 100f);
        alphaSeekBar.setProgress((int) 100f);

        background = findViewById(R.id.pin_video_chat_background);

        // One log row object is reused for all status text; setLog and ChatHistoryUpdater move it
        // rather than adding copies.
        logItem = new ChatLogRowHolder.ChatLogRow(MessageType.CHAT_LOG.ordinal());

        chatRepository = new MovieChatController();

        chatSession = new SocketController();

        new ApiService();
        blacklistRepository = new BlacklistController();

        bannedUserIds = new ArrayList<>();
        // Tasks posted here run on the UI thread, where changes to the adapter and the views are
        // allowed.
        Looper mainLooper = Looper.getMainLooper();
        handler = new Handler(mainLooper);

        View view = findViewById(R.id.pin_video_chat_intercept);
        // Touches on the intercept view are passed on to the pin service rather than to the chat
        // rows.
        view.setOnTouchListener(new ChatTouchListener(this));

        keyboardTab = findViewById(R.id.pin_video_chat_tab_keyboard);
        keyboardTab.setOnClickListener(this);

        updateAlpha();
    }

    // Own messages are never hidden, even if the user is on the blacklist.
    public final boolean isBlocked(long userId) {
        if (VideoPrefs.hasBitrate(userId)) {
            return false;
        }
        return bannedUserIds.contains(userId);
    }

    public ChatLogRowHolder.ChatLogRow logItem;
    public MovieChatController chatRepository;
    public BlacklistController blacklistRepository;
    /**
     * Filled by BlacklistUpdater and onProgress, reduced by onSync and cleared in bindMovie;
     * additions do not check for an existing entry, so the same id can appear more than once.
     */
    public ArrayList<Long> bannedUserIds;

    public final void scrollToLatest() {
        // Clamped to 0 so an empty list scrolls to position 0 instead of -1; with rows present it
        // targets the last, newest row.
        int latest = Math.max(adapter.items.size() - 1, 0);
        recycler.smoothScrollToPosition(latest);
    }

    @Override
    public void onInnerClick() {

    }

    public void setResizeListener(ResizeListener listener) {
        resizeListener = listener;
    }

    @Override
    public long getPosition() {
        return PlaybackController.getInstance().position;
    }

    @Override
    public boolean isPlaying() {
        return PlaybackController.getInstance().isPlaying();
    }

    @Override
    public void markReady() {
        // Setting ready makes every task already in the queue return at its first check, and
        // nulling handler below stops new tasks from being posted.
        ready = true;
        // The socket is stopped and text-to-speech released only when the session holds socket
        // data.
        if (chatSession.hasSocketData()) {
            chatSession.stop();
            ChatTtsManager.release();
        }
        handler = null;
    }

    @Override
    public void resetPin() {
        scrollToLatest();
    }

    /**
     * Resets all per-movie state: blocked ids and rows are cleared before the new header values
     * are shown.
     */
    public void bindMovie(Movie movie) {
        this.movie = movie;
        bannedUserIds.clear();
        adapter.items.clear();

        viewersText.setText(CoroutineUtils.formatCount(movie.getViews()));
        // Live movies show the keyboard tab and a live-viewer count; other movies hide both with
        // GONE, so they take no layout space.
        if (movie.isLive()) {
            keyboardTab.setVisibility(VISIBLE);
            liveViewersLayout.setVisibility(VISIBLE);
            liveViewersText.setText(CoroutineUtils.formatCount(movie.getLiveViews()));
        } else {
            keyboardTab.setVisibility(GONE);
            liveViewersLayout.setVisibility(GONE);
        }

        // The blacklist request is issued before the load task is posted, and its result is
        // applied later by BlacklistUpdater on the handler.
        getOwnerBlacklist();

        adapter.items.clear();
        // The list now holds only the log row, showing the connecting text, until history or live
        // messages add more rows.
        setLog(getConnectingMessage());
        PendingLoadTask loadTask = new PendingLoadTask(this);
        if (handler != null) {
            handler.post(loadTask);
        }
        adapter.notifyDataSetChanged();
    }

    public static class BlacklistLoadCallback extends AsyncCallback<BlacklistListItem> {
        public final VideoPinChatView view;

        BlacklistLoadCallback(VideoPinChatView v) {
            super(new BlacklistListItem[]{});
            view = v;
        }

        @Override
        public void onSuccess(BlacklistListItem result) {
            BlacklistListItem model = (BlacklistListItem) result;
            // Posted rather than applied directly, so the id list and the adapter change on the UI
            // thread; the task is dropped once markReady has nulled the handler.
            if (view.handler != null) {
                view.handler.post(new BlacklistUpdater(this, model));
            }
        }

        @Override
        public void onError(FenronorErrorException exception) {
        }
    }

    private void getOwnerBlacklist() {
        // Reads the bound movie's id, so movie must already be set when this is called.
        blacklistRepository.loadBlacklist(movie.getMovieId(), 1, new BlacklistLoadCallback(this));
    }

    public final void updateAlpha() {
        float progress = alphaSeekBar.getProgress();
        // Maps slider progress 0..100 to alpha 0.0..1.0; for example, progress 40 gives 0.4.
        float newAlpha = 0f + progress / 100f;
        float alpha = alphaSeekBar.getAlpha();

        // Rows are rebound only when exactly one of the seek bar's own alpha and the new value
        // equals 1, for example 1 and 0.4; a move between two values that are both below 1 skips
        // the refresh.
        if (alpha == 1 && newAlpha != 1) {
            adapter.notifyDataSetChanged();
        } else if (alpha != 1 && newAlpha == 1) {
            adapter.notifyDataSetChanged();
        }

        background.setAlpha(newAlpha);
    }

    @Override
    public void onMessage(final ChatMessageItem message) {
        // The early returns drop muted, blocked and empty messages before any task is posted. An
        // exception thrown by these checks is swallowed and the message is still posted, and
        // createChatItem then applies the same checks again.
        try {
            if (message.isMessageMute()) {
                return;
            }
            if (isBlocked(message.getUserId())) {
                return;
            }
            if (!message.hasMessage()) {
                return;
            }
        } catch (Exception ignore) {
        }
        Runnable task = new Runnable() {
            @Override
            public void run() {
                if (ready) {
                    return;
                }
                ChatMessageRow item = createChatItem(VideoPinChatView.this, message);
                if (item == null) {
                    return;
                }
                // Text-to-speech receives only rows that passed the filters, and receives each one
                // before it is added to the list.
                ChatTtsManager.speakItem(item);
                // position is read before the add, so it is the index where the new row lands, and
                // notifyItemInserted updates only that row.
                int position = adapter.getItemCount();
                adapter.items.add(item);
                adapter.notifyItemInserted(position);
                scrollToLatest();
                ChatMessageCleaner.cleanChatMessages(adapter, null);
            }
        };
        if (handler != null) {
            handler.post(task);
        }
    }

    @Override
    public void onMessageBacklog(ChatMessageItem message) {
        DebugLog.trace("VideoPinChatView", "onTicker");
    }

    @Override
    public void onUiClear() {
        adapter.items.clear();
        adapter.items.add(logItem);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSystemMessage(final ChatMessage item) {
        Runnable task = new Runnable() {
            @Override
            public void run() {
                if (ready) {
                    return;
                }
                SystemMessageHolder.SystemMessageRowItem msg = new SystemMessageHolder.SystemMessageRowItem(MessageType.CHAT_SYSTEM.ordinal(), item);
                int position = adapter.getItemCount();
                adapter.items.add(msg);
                adapter.notifyItemInserted(position);
                scrollToLatest();
            }
        };
        if (handler != null) {
            handler.post(task);
        }
    }

    @Override
    public void onStartTime(long time) {
        // The time value is not stored; the only effect is a full rebind of the rows.
        Runnable task = new Runnable() {
            @Override
            public void run() {
                if (ready) {
                    return;
                }
                adapter.notifyDataSetChanged();
            }
        };
        if (handler != null) {
            handler.post(task);
        }
    }

    @Override
    public void onBufferTime(long time) {
        // As with onStartTime, the value is discarded and the rows are simply rebound.
        Runnable task = new Runnable() {
            @Override
            public void run() {
                if (ready) {
                    return;
                }
                adapter.notifyDataSetChanged();
            }
        };
        if (handler != null) {
            handler.post(task);
        }
    }

    @Override
    public void onSeekDone(int position) {
        ChatStateKt.setPosition(this, position);
    }

    @Override
    public void onProgress(final long userId) {
        Runnable task = new Runnable() {
            @Override
            public void run() {
                if (ready) {
                    return;
                }
                // Added without a duplicate check, so one id can end up in the list more than
                // once.
                bannedUserIds.add(userId);
                adapter.notifyDataSetChanged();
            }
        };
        if (handler != null) {
            handler.post(task);
        }
    }

    @Override
    public void onSync(final long userId) {
        Runnable task = new Runnable() {
            @Override
            public void run() {
                if (ready) {
                    return;
                }
                // userId is boxed to Long, so ArrayList.remove(Object) runs and removes only the
                // first matching entry; an id that was added twice stays blocked after one
                // removal.
                bannedUserIds.remove(userId);
                adapter.notifyDataSetChanged();
            }
        };
        if (handler != null) {
            handler.post(task);
        }
    }

    @Override
    public void onDisconnected(final boolean connectFailed) {
        DebugLog.trace("VideoPinChatView", "onDisConnected");
        Runnable task = new Runnable() {
            @Override
            public void run() {
                if (ready) {
                    return;
                }
                DebugLog.trace("VideoPinChatView", "->onDisConnected");
                // On each disconnect, text-to-speech is released and the log row shows the
                // connecting text again.
                ChatTtsManager.release();
                setLog(getConnectingMessage());
                adapter.notifyDataSetChanged();
                scrollToLatest();
                // Only a failed connection posts a fresh PendingLoadTask, as bindMovie does; a
                // plain disconnect only logs a trace.
                if (connectFailed) {
                    DebugLog.trace("VideoPinChatView", "->onDisConnected connect failed");
                    PendingLoadTask loadTask = new PendingLoadTask(VideoPinChatView.this);
                    if (handler != null) {
                        handler.post(loadTask);
                    }
                } else {
                    DebugLog.trace("VideoPinChatView", "->onDisConnected finish");
                }
            }
        };
        if (handler != null) {
            handler.post(task);
        }
    }

    @Override
    public void onConnected() {
        Runnable task = new Runnable() {
            @Override
            public void run() {
                if (ready) {
                    return;
                }
                // Text-to-speech is set up against this adapter before any history is requested.
                ChatTtsManager.init(adapter);
                setLog(getConnectedMessage());
                adapter.notifyDataSetChanged();
                scrollToLatest();
                // Called on each connect, so a reconnect also requests history older than the
                // earliest chat row present.
                getPrevChatMessage();
            }
        };
        if (handler != null) {
            handler.post(task);
        }
    }

    public void getPrevChatMessage() {
        // chatId stays 0 when the list has no chat rows, such as when only the log row remains
        // after bindMovie. Otherwise it is the id of the first chat row, which is the oldest,
        // because live rows are appended at the end and history is prepended.
        long chatId = 0;
        for (RowItem item : adapter.items) {
            if (item instanceof ChatMessageRow) {
                ChatMessageRow model = (ChatMessageRow) item;
                ChatMessageItem message = model.message;
                chatId = message.getChatId();
                break;
            }
        }
        // The result arrives through chatCallback, which posts a ChatHistoryUpdater that prepends
        // the page.
        chatRepository.loadChatHistory(movie.getIdentifyId(), chatId, chatCallback);
    }

    /**
     * Initialised as a field, so it exists before the constructor body runs, and the same instance
     * is reused for every history request.
     */
    public AsyncCallback<ChatMessageV5ListItem> chatCallback = new ChatLoadCallback(this);

    public static class ChatLoadCallback extends AsyncCallback<ChatMessageV5ListItem> {
        public final VideoPinChatView view;

        ChatLoadCallback(VideoPinChatView v) {
            super(new ChatMessageV5ListItem[] {});
            view = v;
        }

        @Override
        public void onSuccess(ChatMessageV5ListItem result) {
            ChatMessageV5ListItem model = (ChatMessageV5ListItem) result;
            postToHandler(view, new ChatHistoryUpdater(this, model));
        }

        @Override
        public void onError(FenronorErrorException exception) {
            // Failure takes two handler hops: this posted task in turn posts a new
            // PendingLoadTask, and either hop is dropped if the handler has become null by then.
            postToHandler(view, new Runnable() {
                @Override
                public void run() {
                    PendingLoadTask loadTask = new PendingLoadTask(view);
                    if (view.handler != null) {
                        view.handler.post(loadTask);
                    }
                }
            });

        }
    }

    /**
     * A shared null check for posts made from the static callbacks; after markReady the task is
     * silently dropped.
     */
    public static void postToHandler(VideoPinChatView view, Runnable task) {
        Handler handler = view.handler;
        if (handler != null) {
            handler.post(task);
        }
    }

    /**
     * Returns null for muted, blocked or empty messages, and callers skip a null result. Otherwise
     * the first matching kind wins, in the order capture, MelvaRo, stamp, yell, with plain text as
     * the fallback; a stamp that also carries a capture therefore becomes a capture row.
     */
    public static ChatMessageRow createChatItem(VideoPinChatView view, ChatMessageItem message) {
        if (message.isMessageMute()) {
            return null;
        }
        if (view.isBlocked(message.getUserId())) {
            return null;
        }
        if (!message.hasMessage()) {
            return null;
        }

        ChatMessageRow item = null;
        if (message.getCapture() != null) {
            item = new CaptureMessageHolder.CaptureMessageItem(MessageType.CHAT_CAPTURE.ordinal(), message);
        } else if (message.getMelvaRo() != null) {
            item = new MelvaRoMessageHolder.MelvaRoMessageItem(MessageType.CHAT_RULE.ordinal(), message);
        } else if (message.isStamp()) {
            item = new StampMessageHolder.StampMessageItem(MessageType.CHAT_STAMP.ordinal(), message);
        } else if (message.isYell()) {
            item = new YellChatMessageViewHolder.YellMessageItem(MessageType.CHAT_YELL.ordinal(), message);
        } else {
            item = new TextMessageHolder.TextMessageItem(MessageType.CHAT_TEXT.ordinal(), message);
        }
        return item;
    }

    @Override
    public BaseRowHolder createRowHolder(ViewGroup parent, int viewType) {
        // viewType is the ordinal stored by the row constructors, so each kind maps back to its
        // own holder class.
        switch (MessageType.values()[viewType]) {
            case CHAT_LOG:
                return new ChatLogRowHolder(parent);

            case CHAT_SYSTEM:
                return new SystemMessageHolder(parent);

            case CHAT_TEXT:
                return new TextMessageHolder(parent);

            case CHAT_YELL:
                return new YellChatMessageViewHolder(parent);

            case CHAT_STAMP:
                return new StampMessageHolder(parent);

            case CHAT_CAPTURE:
                return new CaptureMessageHolder(parent);

            case CHAT_RULE:
                return new MelvaRoMessageHolder(parent);
        }
        return null;
    }

    @Override
    public boolean bindRowHolder(BaseRowHolder holder, int position) {
        // The row's own viewType chooses the cast, so the holder passed in must be the one
        // createRowHolder built for that type.
        RowItem item = adapter.items.get(position);
        switch (MessageType.values()[item.viewType]) {
            case CHAT_LOG:
                ChatLogRowHolder.ChatLogRow log = (ChatLogRowHolder.ChatLogRow) item;
                ((ChatLogRowHolder) holder).bindChatLogRow(log, true);
                break;

            case CHAT_SYSTEM:
                SystemMessageHolder.SystemMessageRowItem system = (SystemMessageHolder.SystemMessageRowItem) item;
                ((SystemMessageHolder) holder).bind(system, true);
                break;

            case CHAT_TEXT:
            case CHAT_YELL:
            case CHAT_STAMP:
            case CHAT_CAPTURE:
            case CHAT_RULE:
                ChatMessageRow message = (ChatMessageRow) item;
                ChatMessageViewHolderActions messageHolder = (ChatMessageViewHolderActions) holder;
                // These flags are refreshed from the bound movie and the session on every bind, so
                // a change in blocked ids or movie state appears after the next notify.
                message.userId = movie.getUserId();
                message.channelMuted = isBlocked(message.message.getUserId());
                message.flagged = movie.isSpecial();
                movie.isPlayingUll();
                message.pinned = movie.isEnabledYellToUser();
                message.lowLatency = chatSession.shouldDelayChat();
                message.smallStamp = VideoPrefs.isSignedIn() || movie.isCapture();
                message.highlighted = movie.isMemberOnly();
                messageHolder.bind(message, true);
                break;
        }
        if (holder != null) {
            // Keeps the holder's top and bottom padding but forces the left padding to 0 and the
            // right padding to 10dp converted to pixels.
            int top = holder.itemView.getPaddingTop();
            int bottom = holder.itemView.getPaddingBottom();
            int right = DisplayUtil.dpToPx(10f);
            holder.itemView.setPadding(0, top, right, bottom);
        }
        return true;
    }

    private void setLog(String message) {
        // Removing and then adding moves the single log row to the end, so the status text sits
        // below the newest message.
        adapter.items.remove(logItem);
        logItem.message = message;
        adapter.items.add(logItem);
        adapter.notifyDataSetChanged();
        scrollToLatest();
    }

    @Override
    public void onClick(View v) {
        // Rapid repeated taps are ignored.
        if (ViewUtil.isRapidClick(v)) {
            return;
        }
        if (v.getId() == R.id.pin_video_chat_tab_keyboard) {
            AnalyticsUtil.sendEventWithParam("pip_setting_change", "keyboard", "show");
            // When VideoPrefs.isAutoPlayEnabled() returns true, the chat input screen opens for
            // the bound movie; otherwise LoginActivity is started.
            if (VideoPrefs.isAutoPlayEnabled()) {
                VideoPinChatInputActivity.startFromMovie(null, movie, 0);
            } else {
                // These values equal Intent.FLAG_ACTIVITY_CLEAR_TOP and FLAG_ACTIVITY_CLEAR_TASK;
                // combined with FLAG_ACTIVITY_NEW_TASK, which a start from the application context
                // requires, the login screen opens in a cleared task.
                int clearTop = 67108864;
                int clearTask = 32768;
                Intent intent;
                intent = new Intent(AppContext.context, LoginActivity.class);
                intent.setAction("android.intent.action.VIEW");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(clearTop);
                intent.addFlags(clearTask);
                AppContext.context.startActivity(intent);
            }
        }
    }

    @Override
    public void onRange(final long viewers, final long liveViewers) {
        Runnable task = new Runnable() {
            @Override
            public void run() {
                if (ready) {
                    return;
                }
                // Both counts pass through the same formatter that bindMovie uses.
                viewersText.setText(CoroutineUtils.formatCount(viewers));
                liveViewersText.setText(CoroutineUtils.formatCount(liveViewers));
            }
        };
        if (handler != null) {
            handler.post(task);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Programmatic changes, such as the constructor's setProgress, are ignored here; the
        // constructor calls updateAlpha directly instead.
        if (fromUser) {
            updateAlpha();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onNotice(String text) {
        ChatStateKt.handleNotice(this, text);
    }

    @Override
    public void onComment(String text) {

    }

    @Override
    public void onEvent(RefreshChat event) {
        ChatStateKt.setMovieV5Item(this, event);
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void onPermissions(String first, String second, List<PermissionItem> items) {
        // The items are passed as a raw List, so the call compiles whatever element type
        // ChatStateKt declares, and the annotation silences the resulting warnings.
        ChatStateKt.updatePermissions(this, first, second, (List) items);
    }

    @Override
    public void onOffAir() {

    }

    @Override
    public void onOnAir() {
    }

    @Override
    public void onNotification(MemberNoticeChat status) {
        ChatStateKt.setPlayPage(this, status);
    }

    @Override
    public void onTitle(String text) {
        ChatStateKt.handleStatus(this, text);
    }

    @Override
    public void onError(String text) {
        ChatStateKt.handleAlert(this, text);
    }
}
