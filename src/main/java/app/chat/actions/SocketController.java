/*
 * Picks and drives the chat source for a movie. setSocketData chooses an ArchiveSocket for
 * captured, movieless or non-live movies and a LiveSocket otherwise, and wraps the caller's
 * listener in a DelayedSocket. The socket reports all events through that wrapper. ArchiveSocket
 * polls archived chat pages through MovieChatController and releases each message once the player
 * position passes its creation time. DelayedSocket forwards events unchanged, except that it holds
 * low-latency live messages on its own thread until playback catches up. setSocketData must run
 * before start, because socket is null until then.
 */
package app.chat.actions;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import app.account.DebugLog;
import app.api.controller.MovieChatController;
import app.bridge.MovieConnection;
import app.callback.AsyncCallback;
import app.chat.ChatMessage;
import app.chat.MemberNoticeChat;
import app.chat.RefreshChat;
import app.core.logging.RemoteLogger;
import app.endpoints.VideoPrefs;
import app.legacy.observer.CoroutineUtils;
import app.livechat.rows.ChatMessageCleaner;
import app.strings.StringHelper;
import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException;
import jp.co.bravolix.openrecviewapp.legacy.network.model.ChatMessageItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.ChatMessageV5ListItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.Movie;
import jp.co.bravolix.openrecviewapp.legacy.network.model.PermissionItem;

/**
 * Common interface for live and archive
 */
public class SocketController {

  static final String TAG = "SocketController";

  /**
   * Base for both chat sources; setSocketData assigns listener a DelayedSocket, and
   * SocketController.release nulls it.
   */
  public abstract static class ChatSocket {

    public SocketListener listener;

    public abstract void connect(SocketData socketData);

    public abstract void stop();

    public abstract boolean isConnected();

    public abstract boolean isActive();

    public void release() {
      stop();
    }
  }

  public ChatSocket socket;
  public SocketData socketData;

  /**
   * Throws if setSocketData has not run yet, since socket is still null.
   */
  public void start() {
    socket.connect(socketData);
  }

  public void stop() {
    if (socket != null) {
      socket.stop();
    }
  }

  public boolean isConnected() {
    return socket != null && socket.isConnected();
  }

  public boolean hasSocketData() {
    return socketData != null;
  }

  /**
   * Live chat is delayed when the movie does not play in ULL mode and the pin preference is
   * locked; archive sockets never delay.
   */
  public boolean shouldDelayChat() {
    // Before setSocketData, socketData is null, so this returns false. Captured and non-live
    // movies get an ArchiveSocket and also return false.
    if (socketData != null && !(socket instanceof ArchiveSocket)) {
      boolean ull = !socketData.isCaptured && socketData.movie != null &&
          socketData.movie.isPlayingUll();
      return !ull && VideoPrefs.isPinLocked();
    }
    return false;
  }

  /**
   * The listener is nulled after releasing, so callbacks arriving later reach neither the
   * DelayedSocket nor the caller; every socket checks listener for null before calling it.
   */
  public void release() {
    if (socket != null) {
      socket.release();
      socket.listener = null;
    }
  }

  /**
   * Initialing socket based on movie data and listener
   *
   * @param data SocketData
   * @param listener SocketListener
   */
  public void setSocketData(SocketData data, SocketListener listener) {
    String direct = "setSocketData lowLatency:";
    // lowLatency is computed only for the log line below and does not affect which socket is
    // chosen.
    boolean lowLatency =
        !data.isCaptured && data.movie != null && data.movie.hasUrlLowLatency();
    StringHelper.logBuilderBoolean(StringHelper.newBuilderFrom(direct), lowLatency, TAG);

    socketData = data;
    if (socketData.isCaptured || socketData.movie == null || !socketData.movie.isLive()) {
      // 1. capture movies
      // 2. archiv movies
      socket = new ArchiveSocket();
    } else {
      socket = new LiveSocket();
    }

    // Every event passes through DelayedSocket, so the caller only sees low-latency live messages
    // after their delay.
    socket.listener = new DelayedSocket(listener, socketData.movie);
    // Resets the cleaner's shared static timestamp so the new movie starts from zero.
    ChatMessageCleaner.cleanupTimestamp = 0L;
  }

  public static class SocketData {

    public Movie movie;
    public boolean isCaptured;

    public SocketData(Movie movie) {
      this.movie = movie;
      // isCaptured is fixed at construction; replacing movie later does not update it.
      isCaptured = movie != null && movie.isCaptureMovie();
    }

    public long getStartTime() {
      // Epoch milliseconds of the on-air start, or 0 with no movie; getMovieLive is dereferenced
      // without a null check.
      return movie != null ? CoroutineUtils.toEpochMillis(movie.getMovieLive().getOnairStartDt()) : 0L;
    }
  }

  public interface SocketListener {
    void onOnAir();

    boolean isPlaying();

    void onMessageBacklog(ChatMessageItem message);

    long getPosition();

    void onNotice(String message);

    void onError(String message);

    void onEvent(RefreshChat message);

    void onStartTime(long message);

    void onPermissions(String chatTimeBan, String title, List<PermissionItem> messageQosBan);

    void onSeekDone(int position);

    void onMessage(ChatMessageItem message);

    void onBufferTime(long message);

    void onOffAir();

    void onProgress(long message);

    void onSystemMessage(ChatMessage message);

    void onNotification(MemberNoticeChat message);

    void onConnected();

    void onComment(String message);

    void onSync(long message);

    void onDisconnected(boolean staying);

    void onUiClear();

    void onRange(long loadTime, long timeSec);

    void onTitle(String message);
  }

  /**
   * Listener wrapper that forwards each event to the real listener when one is set. Low-latency
   * live messages are queued on a private HandlerThread and released by player position. Non-ULL
   * seek completions are deferred through the same handler. The handler thread and queue exist
   * only between onConnected and onDisconnected.
   */
  public static class DelayedSocket implements SocketListener {

    /**
     * Intervals in milliseconds. The drain re-check runs every 500 ms, queued messages wait 12000
     * ms of player position, and non-ULL seek completions arrive 12000 ms late.
     */
    private static final int DRAIN_INTERVAL = 500;
    private static final int LOW_LATENCY_DELAY = 12000;
    private static final int SYSTEM_DELAY_MILLIS = 12000;
    public SocketListener listener;
    /**
     * Guards queue and handler, which onMessage, onConnected, onDisconnected and onUiClear touch
     * from caller threads while drainTask runs on the handler thread.
     */
    public Object lock = new Object();
    public Movie movie;
    public LinkedList<ChatMessageItem> queue;
    public Handler handler;
    public HandlerThread handlerThread;

    public Runnable drainTask = new Runnable() {
      @Override
      public void run() {
        String direct = "ChatDelaySocket.run ";
        // Also covers a drain posted just before onDisconnected nulled the handler or before
        // onConnected created the queue.
        if (listener == null || handler == null || queue == null || queue.isEmpty()) {
          DebugLog.verbose(TAG, direct + "empty", false);
          return;
        }

        synchronized (lock) {
          // The position is read once, so every message in this pass is compared against the same
          // moment.
          long nowTime = listener.getPosition();
          while (!queue.isEmpty()) {
            ChatMessageItem message = queue.getFirst();
            // The queue is FIFO in arrival order, so draining stops at the first message not yet
            // due. For example, at position 30000 with a head due at 30500, the loop breaks and a
            // retry runs 500 ms later.
            if (nowTime < message.getLongCreDt()) {
              break;
            }

            DebugLog.verbose(TAG, direct + "message:" + message.getMessage(), false);
            listener.onMessage(queue.poll());
          }

          // Polling continues only while messages remain; a new onMessage reposts the task.
          if (!queue.isEmpty()) {
            handler.postDelayed(this, DRAIN_INTERVAL);
          }
        }
      }
    };

    public DelayedSocket(SocketListener socketListener, Movie movie) {
      listener = socketListener;
      this.movie = movie;
    }

    @Override
    public void onOnAir() {
      DebugLog.trace(TAG, "ChatDelaySocket.onOnAir");
      if (listener != null) {
        listener.onOnAir();
      }
    }

    @Override
    public boolean isPlaying() {
      return listener != null && listener.isPlaying();
    }

    @Override
    public void onMessageBacklog(ChatMessageItem message) {
      if (listener != null) {
        listener.onMessageBacklog(message);
      }
    }

    @Override
    public long getPosition() {
      return listener != null ? listener.getPosition() : 0L;
    }

    @Override
    public void onNotice(String message) {
      if (listener != null) {
        listener.onNotice(message);
      }
    }

    @Override
    public void onError(String message) {
      if (listener != null) {
        listener.onError(message);
      }
    }

    @Override
    public void onEvent(RefreshChat message) {
      if (listener != null) {
        listener.onEvent(message);
      }
    }

    @Override
    public void onStartTime(long message) {
      if (listener != null) {
        listener.onStartTime(message);
      }
    }

    @Override
    public void onPermissions(String chatTimeBan, String title,
        List<PermissionItem> messageQosBan) {
      if (listener != null) {
        listener.onPermissions(chatTimeBan, title, messageQosBan);
      }
    }

    @Override
    public void onSeekDone(int position) {
      // movie must be non-null here. In ULL playback the seek is reported immediately.
      if (movie.isPlayingUll()) {
        if (listener != null) {
          listener.onSeekDone(position);
        }
        return;
      }

      // Otherwise the seek is reported as message 0 after 12 s. Removing earlier message 0 entries
      // keeps only the latest position, so two quick seeks report only the second. This branch
      // dereferences handler, so it requires onConnected to have run.
      Message msg = Message.obtain();
      msg.what = 0;
      msg.arg1 = position;
      handler.removeMessages(0);
      handler.sendMessageDelayed(msg, SYSTEM_DELAY_MILLIS);
    }

    @Override
    public void onMessage(ChatMessageItem message) {
      // Only low-latency messages of a live, non-ULL movie with the pin locked, and only while the
      // handler thread exists, are delayed. Everything else, including null, passes straight
      // through.
      boolean lowLatency = message != null && handler != null && movie != null &&
          message.isQualityTypeLowLatency() && !movie.isPlayingUll() && movie.isLive() &&
          VideoPrefs.isPinLocked();
      if (!lowLatency) {
        if (listener != null) {
          listener.onMessage(message);
        }
        return;
      }

      // The creation time is overwritten with a due position. For example, at position 45000 the
      // message gets 57000 and is delivered once drainTask reads a position of at least 57000.
      message.setLongCreDt(getPosition() + LOW_LATENCY_DELAY);
      DebugLog.verbose(TAG, "ChatDelaySocket.onMessage offer:" + message.getMessage(), false);
      synchronized (lock) {
        // Handler is checked again under the lock because onDisconnected may have cleared it since
        // the check above; in that case the message is dropped.
        if (handler != null) {
          queue.offerLast(message);
          // Removing before posting keeps a single pending drain and runs it promptly for the new
          // message.
          handler.removeCallbacks(drainTask);
          handler.post(drainTask);
        }
      }
    }

    @Override
    public void onBufferTime(long message) {
      if (listener != null) {
        listener.onBufferTime(message);
      }
    }

    @Override
    public void onOffAir() {
      DebugLog.trace(TAG, "ChatDelaySocket.onOffAir");
      if (listener != null) {
        listener.onOffAir();
      }
    }

    @Override
    public void onProgress(long message) {
      if (listener != null) {
        listener.onProgress(message);
      }
    }

    @Override
    public void onSystemMessage(ChatMessage message) {
      if (listener != null) {
        listener.onSystemMessage(message);
      }
    }

    @Override
    public void onNotification(MemberNoticeChat message) {
      if (listener != null) {
        listener.onNotification(message);
      }
    }

    @Override
    public void onConnected() {
      DebugLog.trace(TAG, "ChatDelaySocket.onConnected");
      synchronized (lock) {
        // Each connect builds a fresh thread, handler and empty queue under the lock, so drainTask
        // and onMessage never see a half-built state.
        handlerThread = new HandlerThread("ChatDelaySocket");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper()) {
          @Override
          public void handleMessage(Message msg) {
            DebugLog.trace(TAG, StringHelper.newBuilderFrom("ChatDelaySocket handleMessage" +
                " what:").append(msg.what).append(", arg1:").append(msg.arg1)
                .toString());
            // ULL is re-checked at delivery time, so switching to ULL within the 12 s window
            // suppresses the deferred seek.
            if (msg.what == 0 && !movie.isPlayingUll() && listener != null) {
              listener.onSeekDone(msg.arg1);
            }
          }
        };
        queue = new LinkedList<>();
      }
      if (listener != null) {
        listener.onConnected();
      }
    }

    @Override
    public void onComment(String message) {
      if (listener != null) {
        listener.onComment(message);
      }
    }

    @Override
    public void onSync(long message) {
      if (listener != null) {
        listener.onSync(message);
      }
    }

    @Override
    public void onDisconnected(boolean staying) {
      String direct = "ChatDelaySocket.onDisConnected";
      DebugLog.trace(TAG, direct);
      // Quitting the thread and nulling the handler under the lock stops drainTask and makes later
      // onMessage and onSeekDone calls see no handler. Queued delayed messages are discarded
      // rather than delivered.
      synchronized (lock) {
        if (handlerThread != null) {
          handlerThread.quit();
          handlerThread = null;
        }
        if (handler != null) {
          handler.removeMessages(0);
          handler.removeCallbacksAndMessages(null);
          handler = null;
        }
        if (queue != null) {
          queue.clear();
        }
      }
      if (listener != null) {
        listener.onDisconnected(staying);
      }
    }

    @Override
    public void onUiClear() {
      DebugLog.trace(TAG, "ChatDelaySocket.onUIClear");
      // Queued delayed messages are dropped so they cannot reappear after the chat view is
      // cleared.
      synchronized (lock) {
        if (queue != null) {
          DebugLog.trace(TAG, "ChatDelaySocket.onUIClear queue clear");
          queue.clear();
        }
      }
      if (listener != null) {
        listener.onUiClear();
      }
    }

    @Override
    public void onRange(long loadTime, long timeSec) {
      if (listener != null) {
        listener.onRange(loadTime, timeSec);
      }
    }

    @Override
    public void onTitle(String message) {
      if (listener != null) {
        listener.onTitle(message);
      }
    }
  }

  /**
   * Replays archived chat by polling pages from MovieChatController and releasing each message
   * when the player position reaches its offset from startTime. Page results, the progress loop
   * and pendingMessages all run on the handler created in connect.
   */
  public static class ArchiveSocket extends ChatSocket {

    /**
     * startTime and endTime are epoch milliseconds. lastPosition is player position in
     * milliseconds relative to the start.
     */
    public long startTime;
    public long endTime;
    public long movieId;
    public String movieIdentifyId;
    public long lastPosition;
    public boolean seekPending;
    public boolean isFirst;
    public Handler handler;
    public boolean isCapture;
    public String lastChatKey;
    public long lastPostedChatId;
    /**
     * Runs every 500 ms while connected. Each pass detects seeks, posts due messages in order, and
     * requests the next page when the buffer is empty.
     */
    public Runnable progressUpdater = new Runnable() {
      @Override
      public void run() {
        if (listener == null || handler == null) {
          DebugLog.trace(TAG, "Archive.ProgressUpdater disconnected");
          return;
        }

        long position = listener.getPosition();
        long diff = position - lastPosition;
        // A backward move of more than 1 s, or a forward jump of more than 60 s, counts as a seek.
        // For example, 10000 to 8500 gives -1500 and triggers it, while a normal 500 ms tick does
        // not. After a seek, buffered messages are discarded and the next request starts fresh.
        if (diff < -1000 || diff > 60000) {
          pendingMessages.clear();
          seekPending = true;
          isFirst = true;
          lastChatKey = null;
          lastPostedChatId = 0;
          DebugLog.verbose(TAG, "Archive.ProgressUpdater seek diff:" + diff, false);
        }
        lastPosition = position;

        while (!pendingMessages.isEmpty()) {
          ChatMessageItem message = pendingMessages.get(0);
          message.setUser();
          // Converts an absolute creation time into playback offset. With startTime 1000000 and
          // creDt 1030000, the message waits until position reaches 30000.
          long nextMessage = message.getLongCreDt() - startTime;
          DebugLog.verbose(TAG, StringHelper.concatWithLong("Archive.ProgressUpdater " +
              "current:", position, ", nextMessage:").append(nextMessage).toString(), false);
          // A future message waits until the player position reaches it.
          if (nextMessage > position) {
            // After a seek, if the next message is more than 1 s ahead, the UI is cleared now
            // instead of leaving pre-seek chat on screen.
            if (seekPending && nextMessage > position + 1000) {
              seekPending = false;
              listener.onUiClear();
            }
            break;
          }

          if (seekPending) {
            seekPending = false;
            listener.onUiClear();
          }

          if (message.isSystemMessage()) {
            listener.onSystemMessage(message.toChatSystemMessage());
          } else {
            // For captures, only messages without a capture marker created at or after startTime
            // are shown; non-capture archives show everything.
            boolean showChat = !isCapture ||
                (message.getCapture() == null && message.getLongCreDt() >= startTime);
            long id = message.getChatId();
            // Chat ids are expected to increase. An id at or below the last posted one is logged
            // as a duplicate and skipped.
            if (lastPostedChatId >= id) {
              RemoteLogger.instance.warn(
                  StringHelper.newBuilderFrom("Archive.ProgressUpdater already posted: ")
                      .append(message.toString()).toString(), false, "SocketController");
            } else if (showChat) {
              DebugLog.verbose(TAG, StringHelper.newBuilderFrom("Archive" +
                  ".ProgressUpdater post: ").append(message.toString()).toString(), false);
              lastPostedChatId = message.getChatId();
              listener.onMessage(message);
            }
          }

          // Each examined message leaves the buffer, whether it was posted, skipped or hidden.
          pendingMessages.remove(message);
        }

        // The next page is requested only when the buffer is empty and the player is playing;
        // the key keeps one request per distinct position text.
        if (listener.isPlaying() && pendingMessages.isEmpty()) {
          // The first request covers a window from 1 s before the current position up to it. For
          // example, with position 30000 that is startTime+29000 to startTime+30000.
          String fromTime = CoroutineUtils.formatChatTime(startTime + lastPosition - 1000);
          String toTime = CoroutineUtils.formatChatTime(startTime + lastPosition);
          if (lastChatKey == null || !lastChatKey.equals(toTime)) {
            lastChatKey = toTime;
            DebugLog.verbose(TAG, StringHelper.concatThreeStrings("Archive.getNextChatList:",
                toTime, ", last:").append(lastChatKey).append(", isFist:")
                .append(isFirst).toString(), false);
            // When isFirst is set, the request uses fromTime and is handled by ArchiveListCallback
            // with toTime as its cursor. Otherwise it pages from toTime through archiveCallback.
            if (isFirst) {
              chatListRequester.loadChatSince(movieIdentifyId, null, fromTime,
                  new ArchiveListCallback(ArchiveSocket.this, new ChatMessageV5ListItem[0],
                      toTime));
            } else {
              chatListRequester.loadChatSince(movieIdentifyId, toTime, null, archiveCallback);
            }
          }
        }

        // The loop stops rescheduling once stop has nulled the handler.
        if (handler != null) {
          handler.postDelayed(this, 500);
        }
      }
    };
    public AsyncCallback<ChatMessageV5ListItem> archiveCallback = new ArchiveCallback(this);
    public ArrayList<ChatMessageItem> pendingMessages = new ArrayList<>();
    public MovieChatController chatListRequester = new MovieChatController();

    @Override
    public void connect(SocketData socketData) {
      startTime = socketData.getStartTime();
      endTime = socketData.movie != null ?
          CoroutineUtils.toEpochMillis(socketData.movie.getMovieLive().getOnairEndDt()) : 0;
      movieId = socketData.movie != null ? socketData.movie.getMovieId() : 0l;
      movieIdentifyId = socketData.movie != null ? socketData.movie.getIdentifyId() : null;
      lastPosition = 0;
      isFirst = true;
      isCapture = socketData.isCaptured;
      lastChatKey = null;
      lastPostedChatId = 0;
      DebugLog.trace(TAG, StringHelper.newBuilderFrom("Archive.connect start:").append(startTime)
          .append(", end:").append(endTime).append(", movieId:").append(movieId)
          .append(", movieIdentifyId:").append(movieIdentifyId).toString());

      // Reconnecting first stops the old loop, which clears pending messages and reports
      // onDisconnected(false).
      if (handler != null) {
        stop();
      }
      // Handler() binds to the calling thread's looper, so connect must run on a looper thread;
      // the updater and page results then run there.
      handler = new Handler();
      handler.removeCallbacks(progressUpdater);
      handler.post(progressUpdater);
      if (listener != null) {
        // The listener's view is cleared before onConnected is reported.
        listener.onUiClear();
        listener.onConnected();
      }
    }

    @Override
    public void stop() {
      DebugLog.trace(TAG, "Archive.disconnect");
      if (handler != null) {
        handler.removeCallbacksAndMessages(null);
        handler = null;
      }
      pendingMessages.clear();
      if (listener != null) {
        listener.onDisconnected(false);
      }
    }

    @Override
    public boolean isConnected() {
      // Connected means a handler exists, which holds from connect until stop.
      return handler != null;
    }

    @Override
    public boolean isActive() {
      return false;
    }

    /**
     * Handles regular page results by posting a ListResponseTask to the socket's handler, so
     * pendingMessages is only changed on the updater's thread.
     */
    static class ArchiveCallback extends AsyncCallback<ChatMessageV5ListItem> {
      final ArchiveSocket archiveSocket;

      public ArchiveCallback(ArchiveSocket archiveSocket) {
        super(new ChatMessageV5ListItem[0]);
        this.archiveSocket = archiveSocket;
      }

      @Override
      public void onSuccess(ChatMessageV5ListItem response) {
        Handler handler = archiveSocket.handler;
        if (handler != null) {
          handler.post(new ListResponseTask(this, response));
        }
      }

      @Override
      public void onError(FenronorErrorException error) {
        DebugLog.logFile(TAG, "Archive.onError exception:" + error);
        // A failed page stops the archive loop entirely, then reports the error text.
        archiveSocket.stop();
        if (archiveSocket.listener != null) {
          archiveSocket.listener.onError(error.resolveMessage());
        }
      }
    }
  }

  /**
   * Live chat over a MovieConnection obtained from Koin. connecting tracks a connect that has not
   * yet reported success, and pendingDisconnect becomes the staying flag of the next disconnect
   * notice.
   */
  public static class LiveSocket extends ChatSocket {
    public MovieConnection.MoviePlaybackCallback liveCallback;
    public MovieConnection client;
    public SocketMessageQueue messageQueue;
    public Gson gson;
    public boolean connecting;
    public boolean pendingDisconnect;
    public long notifyDisconnected;
    public long lastRetry;

    public LiveSocket() {
      liveCallback = new LiveSocketCallback(this);

      GsonBuilder builder = new GsonBuilder();
      // Gson maps snake_case JSON names to camelCase fields.
      builder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
      gson = builder.create();

      client = org.koin.java.KoinJavaComponent.get(MovieConnection.class, null, null);
      messageQueue = new SocketMessageQueue(new ChatActionCallbacks(this));
    }

    @Override
    public void connect(SocketData socketData) {
      // Each connect resets the state, and connecting stays true until the connection is confirmed
      // or stop runs.
      connecting = true;
      pendingDisconnect = false;
      notifyDisconnected = -1;
      client.connect(socketData.movie, liveCallback);
      // If the client is connected as soon as connect returns, success is reported at once.
      if (client.isConnected()) {
        connecting = false;
        pendingDisconnect = false;
        if (listener != null) {
          listener.onConnected();
        }
      }
    }

    @Override
    public void stop() {
      DebugLog.trace(TAG, "Live.disconnect");
      // Disconnect is reported if a connect was in progress or the client was connected, so
      // stopping an idle socket stays silent.
      boolean disconnected = connecting;
      if (client.isConnected()) {
        client.disconnect();
        disconnected = true;
      }

      if (disconnected) {
        DebugLog.trace(TAG, "EVENT_DISCONNECT");
        tryNotifyDisconnected();
      }
    }

    @Override
    public boolean isConnected() {
      return client.isConnected();
    }

    @Override
    public boolean isActive() {
      return connecting;
    }

    /**
     * Beyond stop, this releases the client and cancels the message queue's scope, so the socket
     * cannot be reused afterwards.
     */
    @Override
    public void release() {
      boolean disconnected = connecting;
      if (client.isConnected()) {
        client.disconnect();
        disconnected = true;
      }
      client.release();
      // cancels the message queue's coroutine scope
      kotlinx.coroutines.CoroutineScopeKt.cancel(messageQueue.scope, null);

      if (disconnected) {
        DebugLog.trace(TAG, "EVENT_DISCONNECT");
        tryNotifyDisconnected();
      }
    }

    /**
     * Clears connecting, passes pendingDisconnect as the staying flag, then resets it for the next
     * cycle.
     */
    public final void tryNotifyDisconnected() {
      connecting = false;
      if (listener != null) {
        listener.onDisconnected(pendingDisconnect);
      }
      pendingDisconnect = false;
    }
  }
}
