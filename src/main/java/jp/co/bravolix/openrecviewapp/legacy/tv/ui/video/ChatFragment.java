/*
 * Keeps a movie's chat socket open from onStart to onStop and turns its chat lines, notices and
 * comments into rows of a RecyclerView. Every row goes through addLine, which posts the change to
 * the main thread. The socket's movie is the player activity's movie when its id matches,
 * otherwise the one in MovieCache, and the socket reads playback state and position back through
 * isPlaying and getPosition. The one RecyclerView moves between its normal parent and a
 * full-screen container. Text-to-speech is created on start only when the session setting is on,
 * and shut down on stop.
 */
package jp.co.bravolix.openrecviewapp.legacy.tv.ui.video;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.chat.ChatMessage;
import app.chat.MemberNoticeChat;
import app.chat.RefreshChat;
import app.chat.actions.SocketController;
import app.network.cache.MovieCache;
import jp.co.bravolix.openrecviewapp.legacy.network.model.ChatMessageItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.Movie;
import jp.co.bravolix.openrecviewapp.legacy.network.model.PermissionItem;
import jp.co.bravolix.openrecviewapp.legacy.prefs.UserSession;

/**
 * The chat beside (or over) the TV player: the movie's chat socket is connected while the fragment
 * lives, and each chat line, as well as each message the player wants to show, is appended to a
 * scrolling list that keeps the latest {@link #MAX_ROWS} lines. The list can be moved into a
 * full-screen container and back. With chat speech on (TVChatTTSSettingActivity), chat lines are
 * also read aloud.
 */
public class ChatFragment extends Fragment implements SocketController.SocketListener {

    private static final String ARG_MOVIE_ID = "arg_movie_id";
    /**
     * Once a 201st line arrives, the oldest one is dropped.
     */
    private static final int MAX_ROWS = 200;

    /** Whether the list is shown in the full-screen container. */
    public boolean fullscreen;

    public long movieId;
    public final SocketController controller = new SocketController();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final ChatAdapter adapter = new ChatAdapter();
    public RecyclerView listView;
    /** Where the list sits when it is not full screen. */
    private ViewGroup normalParent;
    /** Reads chat lines aloud while the fragment is started and chat speech is on. */
    public TextToSpeech tts;

    public static ChatFragment newInstance(long movieId) {
        ChatFragment fragment = new ChatFragment();
        Bundle args = new Bundle();
        args.putLong(ARG_MOVIE_ID, movieId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments movieId stays 0, and findMovie looks that id up like any other.
        movieId = getArguments() != null ? getArguments().getLong(ARG_MOVIE_ID) : 0;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        listView = new RecyclerView(inflater.getContext());
        listView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        LinearLayoutManager layoutManager = new LinearLayoutManager(inflater.getContext());
        // Stacking from the end keeps a short list at the bottom, so the latest line sits nearest
        // the lower edge.
        layoutManager.setStackFromEnd(true);
        listView.setLayoutManager(layoutManager);
        listView.setAdapter(adapter);
        // The list takes no focus, so the remote's focus never lands on it.
        listView.setFocusable(false);
        return listView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Movie movie = findMovie();
        // Connects only when a movie is found and the socket is not already connected. release
        // comes first so earlier socket data is cleared before the new data and this listener are
        // set.
        if (movie != null && !controller.isConnected()) {
            controller.release();
            controller.setSocketData(new SocketController.SocketData(movie), this);
            controller.start();
        }
        // The setting is read on every start, so switching speech on takes effect the next time
        // the fragment starts. tts stays null while it is off.
        if (tts == null && UserSession.isChatTtsEnabled()) {
            tts = new TextToSpeech(requireContext(), null);
        }
    }

    @Override
    public void onStop() {
        // Speech and socket are both dropped on every stop, so no lines arrive or are spoken while
        // stopped, and the next onStart builds them afresh.
        if (tts != null) {
            tts.shutdown();
            tts = null;
        }
        controller.release();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // The list is put back into its normal parent first, so it is not left inside the
        // full-screen container.
        exitFullscreen();
        listView = null;
        super.onDestroyView();
    }

    /** The movie being played when it is this chat's movie, else the cached one. */
    private Movie findMovie() {
        // The player's movie is used only when its id equals movieId.
        if (getActivity() instanceof TVVideoPlayerActivity) {
            Movie playing = ((TVVideoPlayerActivity) getActivity()).movie;
            if (playing != null && playing.getMovieId() == movieId) {
                return playing;
            }
        }
        return MovieCache.getInstance().getMovie(movieId);
    }

    private TVVideoPlayerView playerView() {
        return getActivity() instanceof TVVideoPlayerActivity ? ((TVVideoPlayerActivity) getActivity()).playerView : null;
    }

    /** Moves the list into the full-screen container. */
    public void showFullscreen(ViewGroup container) {
        if (fullscreen || listView == null || container == null) {
            return;
        }
        // The current parent is remembered for exitFullscreen. The fullscreen guard above stops a
        // second call from overwriting it with the container itself.
        normalParent = (ViewGroup) listView.getParent();
        if (normalParent != null) {
            normalParent.removeView(listView);
        }
        container.addView(listView);
        container.setVisibility(View.VISIBLE);
        fullscreen = true;
    }

    /** Puts the list back where it was before showFullscreen. */
    public void exitFullscreen() {
        // When not full screen, or once the view is gone, only the flag is reset.
        if (!fullscreen || listView == null) {
            fullscreen = false;
            return;
        }
        // The list's present parent is treated as the full-screen container: the list is taken out
        // of it and it is hidden.
        ViewGroup container = (ViewGroup) listView.getParent();
        if (container != null) {
            container.removeView(listView);
            container.setVisibility(View.GONE);
        }
        if (normalParent != null) {
            normalParent.addView(listView);
        }
        fullscreen = false;
    }

    /** Appends a line that is not from the chat, such as a notice of the player. */
    public void showMessage(String message) {
        addLine(null, message);
    }

    private void addLine(final String name, final String message) {
        // Null or empty messages are dropped. The update is posted to the main looper, so the
        // adapter is touched only on the main thread whichever thread calls this.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // A row reads "name: message", or just the message when the name is empty, as for
                // showMessage, notices and comments.
                adapter.add(TextUtils.isEmpty(name) ? message : name + ": " + message);
                // listView may be null if the post runs after onDestroyView. The line is still
                // kept in the adapter.
                if (listView != null) {
                    listView.scrollToPosition(adapter.getItemCount() - 1);
                }
            }
        });
    }

    // ---- SocketController.SocketListener

    @Override
    public void onMessage(ChatMessageItem message) {
        if (message != null) {
            addLine(message.getUserName(), message.getMessage());
            if (tts != null && !TextUtils.isEmpty(message.getMessage())) {
                // QUEUE_ADD plays each line after those already queued instead of cutting them
                // off.
                tts.speak(message.getMessage(), TextToSpeech.QUEUE_ADD, null, null);
            }
        }
    }

    @Override
    public void onMessageBacklog(ChatMessageItem message) {
        // Backlog lines are shown and spoken the same way as live ones.
        onMessage(message);
    }

    @Override
    public void onNotice(String message) {
        addLine(null, message);
    }

    @Override
    public void onComment(String message) {
        addLine(null, message);
    }

    @Override
    public void onUiClear() {
        // Clearing also goes through the main handler, so it keeps its order with lines posted
        // before it.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                adapter.clear();
            }
        });
    }

    @Override
    public boolean isPlaying() {
        TVVideoPlayerView player = playerView();
        // Reports not playing outside the player activity or when there is no video view.
        return player != null && player.videoView != null && player.videoView.isPlaying();
    }

    @Override
    public long getPosition() {
        TVVideoPlayerView player = playerView();
        // Reports position 0 outside the player activity.
        return player != null ? player.getCurrentPosition() : 0;
    }

    /**
     * The socket events from here on need no action in this fragment, so their bodies are empty.
     */
    @Override
    public void onOnAir() {
    }

    @Override
    public void onError(String message) {
    }

    @Override
    public void onEvent(RefreshChat message) {
    }

    @Override
    public void onStartTime(long message) {
    }

    @Override
    public void onPermissions(String chatTimeBan, String title, List<PermissionItem> messageQosBan) {
    }

    @Override
    public void onSeekDone(int position) {
    }

    @Override
    public void onBufferTime(long message) {
    }

    @Override
    public void onOffAir() {
    }

    @Override
    public void onProgress(long message) {
    }

    @Override
    public void onSystemMessage(ChatMessage message) {
    }

    @Override
    public void onNotification(MemberNoticeChat message) {
    }

    @Override
    public void onConnected() {
    }

    @Override
    public void onSync(long message) {
    }

    @Override
    public void onDisconnected(boolean staying) {
    }

    @Override
    public void onRange(long loadTime, long timeSec) {
    }

    @Override
    public void onTitle(String message) {
    }

    /** The chat lines, oldest first; at most MAX_ROWS are kept. */
    public static class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.LineHolder> {
        public final List<String> lines = new ArrayList<>();

        /**
         * Past MAX_ROWS, the removal of index 0 is reported before the insertion. With 200 lines,
         * adding one removes index 0 and then inserts at index 199, so the reported positions
         * match the list.
         */
        public void add(String line) {
            lines.add(line);
            if (lines.size() > MAX_ROWS) {
                lines.remove(0);
                notifyItemRemoved(0);
            }
            notifyItemInserted(lines.size() - 1);
        }

        public void clear() {
            lines.clear();
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public LineHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView text = new TextView(parent.getContext());
            text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            text.setTextColor(Color.WHITE);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            int padding = (int) (4 * parent.getResources().getDisplayMetrics().density);
            text.setPadding(padding * 2, padding, padding * 2, padding);
            return new LineHolder(text);
        }

        @Override
        public void onBindViewHolder(@NonNull LineHolder holder, int position) {
            holder.text.setText(lines.get(position));
        }

        @Override
        public int getItemCount() {
            return lines.size();
        }

        public static class LineHolder extends RecyclerView.ViewHolder {
            public final TextView text;

            public LineHolder(TextView text) {
                super(text);
                this.text = text;
            }
        }
    }
}
