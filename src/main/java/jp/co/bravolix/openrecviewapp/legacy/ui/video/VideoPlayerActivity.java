/*
 * Plays one movie page or one capture on a phone and keeps the tabs, chat input, alert bars and
 * overlay sheets around the player in step with it. A launch passes through the nested builders
 * into Params.createIntent; onCreate or onNewIntent reads the extras back into fields with
 * readParams. Capture mode then polls processing state through CaptureRepository. Movie mode
 * requests the page through MoviePlayPageController; its result goes to onMoviePlayPageLoaded,
 * QualityListParser on a worker thread, and finally setupPlayer or preparePlayer and updateViews.
 * Most state sits in public fields that the listener classes read and write, so field meaning and
 * call order matter.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.video;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.koin.androidx.viewmodel.compat.ViewModelCompat;
import org.koin.java.KoinJavaComponent;

import java.io.Serializable;
import java.util.List;

import app.account.DebugLog;
import app.account.DeviceUtils;
import app.account.DisplayUtil;
import app.account.ImageUtil;
import app.account.PlayPermissionDialog;
import app.account.ViewUtil;
import app.analytics.AnalyticsTracker;
import app.api.controller.ActivityViewModelHolder;
import app.api.controller.CaptureController;
import app.api.controller.MovieChatController;
import app.api.controller.MoviePlayPageController;
import app.base.AppExtensionsKt;
import app.base.KeyboardHeightViewModel;
import app.base.MessageViewModel;
import app.bridge.FragmentMovieBinder;
import app.callback.AsyncCallback;
import app.channel.state.Stamp;
import app.chat.actions.VideoChatFragment;
import app.chat.terms.ChatTermsDialogFragment;
import app.endpoints.ServiceUrls;
import app.endpoints.VideoPrefs;
import app.fenronor.video.listeners.ActivityBackRunnable;
import app.fenronor.video.listeners.ActivityPlayObserver;
import app.fenronor.video.listeners.AutoRotateListener;
import app.fenronor.video.listeners.CaptureDetailCallback;
import app.fenronor.video.listeners.CaptureItemCallback;
import app.fenronor.video.listeners.ChannelChangeAction;
import app.fenronor.video.listeners.CommentTextWatcher;
import app.fenronor.video.listeners.ControllerRefreshObserver;
import app.fenronor.video.listeners.ErrorObserver;
import app.fenronor.video.listeners.GameClickObserver;
import app.fenronor.video.listeners.GuestChatListener;
import app.fenronor.video.listeners.HideSnackbarRunnable;
import app.fenronor.video.listeners.IdentifyClickListener;
import app.fenronor.video.listeners.ImeDoneListener;
import app.fenronor.video.listeners.InitialLayoutPreDrawListener;
import app.fenronor.video.listeners.KeepScreenObserver;
import app.fenronor.video.listeners.MembershipClickListener;
import app.fenronor.video.listeners.MetadataCallback;
import app.fenronor.video.listeners.MoviePageCallback;
import app.fenronor.video.listeners.PermissionObserver;
import app.fenronor.video.listeners.PlayAccessGate;
import app.fenronor.video.listeners.PlayItemFactory;
import app.fenronor.video.listeners.PlayerDataObserver;
import app.fenronor.video.listeners.PlayerDialogDismissListener;
import app.fenronor.video.listeners.PlayerDismissListener;
import app.fenronor.video.listeners.PlayerFragmentObserver;
import app.fenronor.video.listeners.PlayerHistoryObserver;
import app.fenronor.video.listeners.PlayerRetryClickListener;
import app.fenronor.video.listeners.PlayerStateObserver;
import app.fenronor.video.listeners.PlayerTouchListener;
import app.fenronor.video.listeners.PollDetailChangeHandler;
import app.fenronor.video.listeners.PopupDismissListener;
import app.fenronor.video.listeners.PremiumAppealTitleAction;
import app.fenronor.video.listeners.PurchaseObserver;
import app.fenronor.video.listeners.ReactionStatsCallback;
import app.fenronor.video.listeners.SettingsButtonClickAction;
import app.fenronor.video.listeners.ControlButtonClickAction;
import app.fenronor.video.listeners.ShowSnackbarRunnable;
import app.fenronor.video.listeners.TagClickObserver;
import app.fenronor.video.listeners.VideoPlayerRefreshRunnable;
import app.fenronor.video.listeners.VideoPlayerHelper;
import app.fenronor.video.listeners.VideoPlayerStateObserver;
import app.fenronor.video.listeners.ViewModelClickListener;
import app.fenronor.video.listeners.WindowInsetsListener;
import app.legacy.navigation.BaseFragment;
import app.legacy.navigation.LegacyBaseActivity;
import app.lib.shared.common.legacy.data.log.ViewLogRepository;
import app.movie.keyboard.KeyboardAreaFragment;
import app.nav.ActivityLauncher;
import app.nav.NavigatorActions;
import app.player.exo.MovieLoadTask;
import app.player.exo.QualityListParser;
import app.player.exo.PlaybackPositionStore;
import app.player.exo.ExoVideoPlayer;
import app.playlist.play.CapturePlaylistPlayViewModel;
import app.playlist.play.MoviePlaylistPlayViewModel;
import app.playlist2.PlaylistSummary;
import app.poll.Poll;
import app.poll.vote.PollVoteViewModel;
import app.subs.SubsFragment;
import app.ui.alert.AlertBar;
import app.ui.video.overlay.ChatOptionView;
import app.ui.video.overlay.PremiumAppealView;
import app.ui.video.overlay.StampSettingView;
import app.databinding2.VideoPlayerBinding;
import app.video.pin.PlaybackController;
import app.yell.model.YellDetail;
import app.legacy.observer.CoroutineUtils;
import kotlin.Lazy;
import messaging.content.MessageContent;
import movie.watch.history.viewmodel.PlayerHistoryViewModel;
import movie.watch.info.MovieInfoViewModel;
import movie.watch.stamp.groupinfo.StampGroupInfoFragment;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException;
import jp.co.bravolix.openrecviewapp.legacy.network.model.CaptureDetailItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.CaptureDetailListItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.CaptureItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.CaptureListItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.CaptureMetadataItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.FixedPhrasesItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.Item;
import jp.co.bravolix.openrecviewapp.legacy.network.model.Movie;
import jp.co.bravolix.openrecviewapp.legacy.network.model.MovieDetailV5Item;
import jp.co.bravolix.openrecviewapp.legacy.network.model.MoviePlayPage;
import jp.co.bravolix.openrecviewapp.legacy.network.model.MoviePlayPagePermission;
import jp.co.bravolix.openrecviewapp.legacy.network.model.MovieV5Item;
import jp.co.bravolix.openrecviewapp.legacy.network.model.ReactionStatsListItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.YellItem;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.bottomsheet.YellChargeView;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.chat.GuestChatView;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.pin.VideoPinControllerService;
import jp.co.bravolix.openrecviewapp.legacy.ui.widget.FixTabLayout;
import jp.co.bravolix.openrecviewapp.legacy.ui.widget.FixViewPager;

/**
 * The phone player for live streams, archives and captures. It wires the player view
 * ({@link VideoPlayerView}), the movie page request ({@link MoviePlayPageController} handed to
 * {@link MovieLoadTask}), the tabs under the player, the chat input with its keyboard area, and
 * the overlay panels (premium appeal, chat options, yell charge, stamp settings).
 */
public class VideoPlayerActivity extends LegacyBaseActivity implements VideoPlayerView.PlayerHost,
        KeyboardAreaFragment.KeyboardAreaListener, View.OnClickListener, app.player.option.PlayerOptionFragment.Listener {

    /**
     * Log tag used by Params.launch and onLoadError when they write to DebugLog.
     */
    public static final String TAG = "VideoPlayerActivity";

    /**
     * Extra keys written by Params.createIntent and read back by readParams; a key changed on one
     * side must change on the other, or the value falls back to its default.
     */
    public static final String EXTRA_MOVIE = "extra_movie";
    public static final String EXTRA_MOVIE_ID = "extra_movie_id";
    public static final String EXTRA_CAPTURE_ID = "extra_capture_id";
    public static final String EXTRA_START_POSITION = "extra_start_position";
    public static final String EXTRA_PLAYLIST_SUMMARY = "extra_playlist_summary";
    public static final String EXTRA_FROM = "extra_from";
    public static final String EXTRA_PLAYBACK_RATE = "extra_playback_rate";
    public static final String EXTRA_FROM_MEDIA_INFO = "extra_from_media_info";
    public static final String EXTRA_IS_DVR = "extra_is_dvr";
    public static final String EXTRA_POLL = "extra_poll";

    /** Request code of LoginPopupActivity. */
    public static final int REQUEST_LOGIN_POPUP = 51;
    /** Request code of VideoReplyCommentActivity. */
    public static final int REQUEST_REPLY_COMMENT = 261;
    /** A capture still being processed is polled for at most this long. */
    public static final long CAPTURE_METADATA_TIMEOUT = 60000L;
    /** A prepare that has not happened within this time offers a retry. */
    public static final long PREPARE_TIMEOUT = 30000L;

    /** Overlay panels; the ordinals are read by PlayerDialogDismissListener. */
    public enum PanelType {
        /**
         * showOverlay maps an OverlayType to a PanelType by ordinal, so both enums must keep the
         * same constants in the same order; NONE reaches the default branch of showPanel and shows
         * nothing.
         */
        NONE, PREMIUM_APPEAL, CHAT_OPTION, YELL_CHARGE, STAMP_SETTING
    }

    /** The same panels as requested by the overlay views themselves. */
    public enum OverlayType {
        /**
         * Must stay in the same order as PanelType, because showOverlay converts by ordinal rather
         * than by name.
         */
        NONE, PREMIUM_APPEAL, CHAT_OPTION, YELL_CHARGE, STAMP_SETTING
    }

    // ---- launching -------------------------------------------------------------------------

    /**
     * Everything a launch can carry. Either a movie (by id or identify id), or a capture id.
     */
    public static class Params {
        /**
         * Null when the params were built from a capture id; createIntent then writes neither the
         * movie extra nor the movie id extra.
         */
        public Movie movie;
        public String captureId;
        /**
         * -1 means no start position; readParams saves a position for the movie only when the
         * value is 0 or more.
         */
        public long startPosition = -1L;
        public boolean fromMediaInfo;
        /**
         * Carried through the intent and handed to playerView.setPlaybackRate each time
         * setupPlayer builds the player.
         */
        public float playbackRate = 1.0f;
        public String from;
        public boolean isDvr;
        public PlaylistSummary playlistSummary;
        public Poll poll;

        /**
         * A movie that is itself a capture also fills captureId, so the activity opens in capture
         * mode for it; a null movie leaves both fields null.
         */
        public Params(Movie movie) {
            this.movie = movie;
            if (movie != null && movie.isCaptureMovie()) {
                this.captureId = movie.getCaptureId();
            }
        }

        /**
         * Without a movie, readParams falls back to movie id 0 and no identify id, so only the
         * capture id selects what plays.
         */
        public Params(String captureId) {
            this.captureId = captureId;
        }

        /**
         * Null movie, capture id, playlist and poll are left out; the scalar fields are always
         * written, so readParams gets the values set here rather than its own defaults.
         */
        public Intent createIntent(Context context) {
            Intent intent = new Intent(context, VideoPlayerActivity.class);
            if (movie != null) {
                intent.putExtra(EXTRA_MOVIE, movie);
                intent.putExtra(EXTRA_MOVIE_ID, movie.getMovieId());
            }
            if (captureId != null) {
                intent.putExtra(EXTRA_CAPTURE_ID, captureId);
            }
            intent.putExtra(EXTRA_START_POSITION, startPosition);
            intent.putExtra(EXTRA_FROM_MEDIA_INFO, fromMediaInfo);
            intent.putExtra(EXTRA_PLAYBACK_RATE, playbackRate);
            intent.putExtra(EXTRA_FROM, from);
            intent.putExtra(EXTRA_IS_DVR, isDvr);
            if (playlistSummary != null) {
                intent.putExtra(EXTRA_PLAYLIST_SUMMARY, playlistSummary);
            }
            if (poll != null) {
                intent.putExtra(EXTRA_POLL, poll);
            }
            return intent;
        }

        /**
         * A null activity is only logged; nothing is started and no exception is raised.
         */
        public void launch(Activity activity) {
            if (activity == null) {
                DebugLog.logFile(TAG, "start error - activity is null!");
                return;
            }
            Intent intent = createIntent(activity);
            // A player started from a player replaces it instead of stacking another one.
            if (activity instanceof VideoPlayerActivity) {
                // With CLEAR_TOP and SINGLE_TOP the running player receives the intent through
                // onNewIntent, which releases the current player and reloads with the new extras.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            }
            activity.startActivity(intent);
        }
    }

    /** Starts the player for a movie id, a movie, or a capture id. */
    public static class Starter {
        /**
         * Shared by all starter paths; start copies playPosition and playlistSummary into it just
         * before launching, overwriting what it held.
         */
        public final Params params;
        public long playPosition = -1L;
        public PlaylistSummary playlistSummary;

        /**
         * Builds a bare Movie carrying only the numeric id, so loadMovie has no identify id and
         * asks for the page by id alone.
         */
        public Starter(long movieId) {
            Movie movie = new Movie();
            movie.setMovieId(movieId);
            params = new Params(movie);
        }

        public Starter(Movie movie) {
            params = new Params(movie);
        }

        public Starter(String captureId) {
            params = new Params(captureId);
        }

        /**
         * Example: new Starter(42).start(a) leaves startPosition at -1 and playlistSummary null,
         * so readParams saves no position and the playlist tab is not built.
         */
        public void start(Activity activity) {
            params.startPosition = playPosition;
            params.playlistSummary = playlistSummary;
            params.launch(activity);
        }
    }

    /** Opens the original movie of a capture at a start position (milliseconds, -1 = default). */
    public static class LaunchBuilder {
        /**
         * Numeric id of the movie to open; it goes through Starter(long), so only the id reaches
         * the player.
         */
        public final long movieId;
        public long startPosition = -1L;

        public LaunchBuilder(long movieId) {
            this.movieId = movieId;
        }

        /**
         * Sends playback through Starter so the same Params path and flags apply as for any other
         * launch.
         */
        public void start(Activity activity) {
            Starter starter = new Starter(movieId);
            starter.playPosition = startPosition;
            starter.start(activity);
        }
    }

    /** Opens a capture by id. */
    public static class IntentBuilder {
        /**
         * Identifies the capture; it goes through Starter(String), so the launched player runs in
         * capture mode.
         */
        public final String captureId;

        public IntentBuilder(String captureId) {
            this.captureId = captureId;
        }

        /**
         * Builds the same intent as CaptureOpener.open; the two differ only in name.
         */
        public void start(Activity activity) {
            new Starter(captureId).start(activity);
        }
    }

    /** Opens a capture by id from a chat row. */
    public static class CaptureOpener {
        public final String captureId;

        public CaptureOpener(String captureId) {
            this.captureId = captureId;
        }

        /**
         * A chat row started from inside a player replaces that player through the flags set in
         * Params.launch.
         */
        public void open(Activity activity) {
            new Starter(captureId).start(activity);
        }
    }

    /**
     * Shortcut used when a full Movie object is at hand; a capture movie still opens in capture
     * mode through the Params constructor.
     */
    public static void start(Activity activity, Movie movie) {
        new Starter(movie).start(activity);
    }

    /**
     * Offers a reload while the player has not started; scheduled again every 10 seconds from
     * the dialog's dismiss listener as long as nothing plays.
     */
    public static class RetryRunnable implements Runnable {
        /**
         * Posted from onCreate as preparedTimeoutTask, so it runs on the main handler
         * PREPARE_TIMEOUT after creation.
         */
        public final VideoPlayerActivity activity;

        public RetryRunnable(VideoPlayerActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            // No dialog is built while one is still referenced, so retries never stack; a playing
            // player also means nothing needs retrying.
            if (activity.isDestroyed() || activity.retryDialog != null || activity.playerView.isPlaying()) {
                return;
            }
            // The retry button goes to PlayerRetryClickListener with this runnable, so the
            // listener can reach the activity; cancel only closes the dialog.
            activity.retryDialog = new AlertDialog.Builder(activity)
                    .setMessage(R.string.message_confirm_retry_play)
                    .setPositiveButton(R.string.retry, new PlayerRetryClickListener(this))
                    .setNegativeButton(R.string.cancel, null)
                    .setOnDismissListener(new PlayerDismissListener(this))
                    .show();
        }
    }

    /** Reports whether the player is playing or has ended; kept beside the player view. */
    public static final class PlaybackManager {
        /**
         * Holds the activity to read its playerView on demand rather than copying state, so the
         * answers follow the view that currently exists.
         */
        public final VideoPlayerActivity activity;
        /**
         * Written by refreshUi from the video view's completed flag and cleared by
         * resetPlayerState when a new movie replaces the old one.
         */
        public boolean ended;

        public PlaybackManager(VideoPlayerActivity activity) {
            this.activity = activity;
        }

        /**
         * False while the view is missing, so callers before bindViews get a plain answer instead
         * of a null dereference.
         */
        public boolean isPlaying() {
            return activity.playerView != null && activity.playerView.isPlaying();
        }

        /**
         * Returns the movie the view currently plays, which can differ from the activity's movie
         * field once a page has been loaded.
         */
        public Movie getMovie() {
            return activity.playerView != null ? activity.playerView.getMovie() : null;
        }
    }

    /** Set when the close button asked to leave, so onBackPressed finishes without questions. */
    public static final class PlaybackGuard {
        /**
         * Checked and then cleared on every back press, so a request to finish applies to one
         * press only.
         */
        public boolean finishRequested;
    }

    /** Limits how long a capture still being processed is polled. */
    public static final class TimeoutChecker {
        /**
         * Length of the polling window in milliseconds; the activity uses
         * CAPTURE_METADATA_TIMEOUT.
         */
        public final long timeout;
        /**
         * Zero until start() runs; isTimeout treats zero as not started.
         */
        public long startedAt;

        public TimeoutChecker(long timeout) {
            this.timeout = timeout;
        }

        /**
         * Called in onCreate and onNewIntent before capture polling, restarting the window for
         * each capture.
         */
        public void start() {
            startedAt = System.currentTimeMillis();
        }

        /**
         * Example: with a 60000 ms timeout started at time T, a check at T+60000 is false and at
         * T+60001 is true; before start() it is always false.
         */
        public boolean isTimeout() {
            return startedAt > 0L && System.currentTimeMillis() - startedAt > timeout;
        }
    }

    /** The capture requests of the player (public capture, own capture, detail, stats, processing state). */
    public static class CaptureRepository extends CaptureController {

        /**
         * The activity is handed to CaptureController; close() is called on this repository from
         * onDestroy.
         */
        public CaptureRepository(Activity activity) {
            super(activity);
        }

        /**
         * The capture id is appended to the path as given; the response is parsed as a CaptureItem
         * and goes to the callback.
         */
        public void loadCaptureItem(String captureId, AsyncCallback<CaptureItem> callback) {
            enqueue(createRequest(1, ServiceUrls.publicUrl + "external/api/v5/captures/" + captureId, callback));
        }

        /** The own-capture request, which answers a list; used when the public one fails. */
        public void loadCaptureList(String captureId, AsyncCallback<CaptureListItem> callback) {
            // Delegates to CaptureController.loadCapture with the same id and callback.
            loadCapture(captureId, callback);
        }

        /**
         * Detail request used for signed-in viewers only, chosen in onCaptureLoaded.
         */
        public void loadCaptureDetail(String captureId, AsyncCallback<CaptureDetailListItem> callback) {
            enqueue(createRequest(1, ServiceUrls.apiV5Url + "api/v5/captures/" + captureId + "/detail", callback));
        }

        /**
         * Reaction stats request used instead of the detail when nobody is signed in.
         */
        public void loadReactionStats(String captureId, AsyncCallback<ReactionStatsListItem> callback) {
            String url = ServiceUrls.apiBaseUrl + "everyone/api/v5/reactions?target_type=capture&target_id=" + captureId;
            enqueue(createRequest(1, url, callback));
        }

        /**
         * Processing-state request that startPlayer sends for the capture.
         */
        public void loadMetadata(String captureId, AsyncCallback<CaptureMetadataItem> callback) {
            enqueue(createRequest(1, ServiceUrls.apiV5Url + "api/v5/users/me/captures/" + captureId + "/metadata", callback));
        }
    }

    // ---- state -------------------------------------------------------------------------------

    public VideoPlayerBinding binding;
    /**
     * Assigned in bindViews during onCreate; onPause, onDestroy and the layout methods use it
     * without a null check.
     */
    public VideoPlayerView playerView;
    /**
     * Field names do not match their layout ids: searchButton is the send button, controlButton
     * the stamp button, settingsButton the yell button, and titleView the toast text.
     */
    public ViewGroup playerContainer;
    public FixViewPager viewPager;
    public FixTabLayout toolbar;
    public View captureButton;
    public View bottomBarContent;
    public RelativeLayout bottomBar;
    public TextView titleView;
    public ViewGroup layoutRoot;
    public EditText inputText;
    public TextView searchButton;
    public ImageView controlButton;
    public ImageView settingsButton;
    public ImageView guestChatButton;
    public GuestChatView guestChatView;
    public View dvrChatView;
    public TextView inputDescription;
    public View yellLayout;
    public ImageView yellIcon;
    public TextView yellText;

    /**
     * The movie from the intent; it may be null, and getMovie2 prefers the loaded page's movie
     * whenever one exists.
     */
    public Movie movie;
    /**
     * Zero when the intent had neither a movie id extra nor a movie; loadMovie then falls back to
     * the current movie's id.
     */
    public long movieId;
    public String identifyId;
    /**
     * A non-empty value switches the whole activity into capture mode through isCaptureMode; an
     * empty string counts as no capture.
     */
    public String captureId;
    /**
     * Null until the first page arrives and again after onNewIntent; most layout and permission
     * methods return early while it is null.
     */
    public MoviePlayPage moviePlayPage;
    /** The page the charge and poll handlers work on; follows moviePlayPage on every update. */
    public MoviePlayPage playPage;
    /**
     * Copied from the page in updateViews and handed back into the next getMoviePlayPage call
     * together with movieItem.
     */
    public MovieDetailV5Item movieDetail;
    public MovieV5Item movieItem;
    /**
     * Set by onCaptureLoaded along with captureResponse to the same object, and passed into the
     * capture detail tab.
     */
    public CaptureItem captureItem;
    public CaptureDetailItem captureDetailItem;
    public CaptureItem captureResponse;
    public PlaylistSummary playlistSummary;
    public CapturePlaylistPlayViewModel capturePlaylistViewModel;
    /**
     * Follows capturePlaylistViewModel in updateViews, the same way playPage follows
     * moviePlayPage.
     */
    public CapturePlaylistPlayViewModel playViewModel;
    public MoviePlaylistPlayViewModel moviePlaylistViewModel;
    /**
     * Non-null while a yell is chosen: the send button sends a yell, and the guest chat and yell
     * buttons stay hidden until clearYellInput.
     */
    public YellItem yellItem;
    /**
     * Text that was in the input when the yell was picked; clearYellInput drops it.
     */
    public String pendingComment;
    /**
     * Poll from the intent, or one requested before a movie was known; updateViews shows it once
     * and clears it.
     */
    public Poll pendingPoll;

    /**
     * Only one page request is kept; loadMovie closes the previous one before storing the new one.
     */
    public MoviePlayPageController movieRequest;
    public CaptureRepository captureRepository;
    /**
     * Null until setupPlayer or preparePlayer and again after releasePlayer; the static launch
     * method uses null to decide whether to set up.
     */
    public ExoVideoPlayer videoPlayer;
    public final PlaybackManager playbackManager = new PlaybackManager(this);
    public final PlaybackGuard playbackGuard = new PlaybackGuard();
    public final TimeoutChecker timeoutChecker = new TimeoutChecker(CAPTURE_METADATA_TIMEOUT);
    public VideoControllerView controller;
    public ActivityViewModelHolder subscriptionHolder;
    public ViewLogRepository viewLogger;

    /** Query appended to the movie request to bypass caches ("?c=<key>"). */
    public String cacheQuery;
    /** Query of the page shown in the title refresh ("?c=<identify id>"). */
    public String queryParams;
    /**
     * shouldResetPlayer is set by refreshPlayer and onMemberStateChanged; when the page arrives it
     * becomes needMovieReset, which preparePlayer consumes by clearing the view's prepared flag.
     */
    public boolean needMovieReset;
    public boolean shouldResetPlayer;
    /**
     * Follows the orientation in onCreate and onConfigurationChanged unless screenSizeRequested is
     * set; drives updateLayout and the back-press handling.
     */
    public boolean fullScreen;
    /**
     * screenOff is the current state of the picture; screenOffRequested records that the user
     * turned it off, which keeps setCastMode from turning it back on.
     */
    public boolean screenOff;
    public boolean screenOffRequested;
    /**
     * Read once and cleared by onConfigurationChanged, so a rotation caused by the size button
     * does not override the chosen size.
     */
    public boolean screenSizeRequested;
    public boolean skipViewLog;
    /**
     * Cleared in onNewIntent so the next movie counts as not yet logged.
     */
    public boolean viewLogPosted;
    public boolean noVideo;
    /**
     * With this set and the screen not full, updateDvrUi shows the DVR chat view.
     */
    public boolean dvrPositionMode;
    public boolean castMode;
    public boolean pinMode;
    /**
     * Cleared when the login result comes back; while set, onPause keeps the player running.
     */
    public boolean isLoginPopupOpened;
    /**
     * Cleared on every onResume; while set, onPause does not pause playback.
     */
    public boolean pinChatOpened;
    /**
     * True between onStop and onStart; read through isInBackground.
     */
    public boolean inBackground;
    public boolean fromMediaInfo;
    public boolean isDvr;
    public float playbackRate = 1.0f;
    public String from;
    /** 1 = portrait, 2 = landscape (Configuration.orientation). */
    public int orientation;
    /** 0 = free, 1 = sensor, 2 = fixed portrait, 3 = fixed landscape. */
    public int orientationMode;
    /** Orientation that the device agreed with after a forced rotation; see AutoRotateListener. */
    public Integer lockedOrientation;
    public int bottomInset;
    /**
     * -1 means no pending seek; readParams stores the start position here and setPendingSeek maps
     * null to -1.
     */
    public long pendingSeekPosition = -1L;
    /**
     * Set to the panel that showPanel last opened.
     */
    public PanelType panelType = PanelType.NONE;

    public Dialog loadingDialog;
    /**
     * Guard used by RetryRunnable: while it is non-null no new retry dialog is built;
     * dismissPopups closes it.
     */
    public Dialog retryDialog;
    /**
     * At most one sheet exists at a time; showPanel dismisses the previous one before building the
     * next, and onBackPressed closes it first.
     */
    public BottomSheetDialog overlayDialog;
    /**
     * updatePermission builds a bar only while this is null, so the same bar is not added twice.
     */
    public AlertBar alertBar;
    public AlertBar resumeMembershipDialog;
    public PremiumAppealView premiumAppealView;
    public ChatOptionView chatOptionView;
    public YellChargeView yellChargeView;
    /**
     * Unlike the other panels this view is kept and reused across sheets.
     */
    public StampSettingView stampSettingView;
    public AutoRotateListener autoRotateListener;
    /**
     * Starts as FALSE and is observed by ActivityPlayObserver from onCreate on.
     */
    public final MutableLiveData<Boolean> controlsVisible = new MutableLiveData<>(Boolean.FALSE);

    /**
     * The same object as preparedTimeoutTask, so removing callbacks for one also removes the
     * other.
     */
    public final RetryRunnable retryRunnable = new RetryRunnable(this);
    public final Runnable preparedTimeoutTask = retryRunnable;
    /**
     * Main-looper handler for the prepare timeout, toast hiding, snackbars and posted refreshes;
     * onDestroy clears everything queued on it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Created on first getValue, which observeViewModels triggers during onCreate.
     */
    public final Lazy<VideoPlayerViewModel> viewModel = ViewModelCompat.viewModel(this, VideoPlayerViewModel.class);
    public final Lazy<MessageViewModel> errorViewModel = ViewModelCompat.viewModel(this, MessageViewModel.class);
    public final Lazy<MovieInfoViewModel> movieViewModel = ViewModelCompat.viewModel(this, MovieInfoViewModel.class);
    public final Lazy<KeyboardHeightViewModel> playerViewModel = ViewModelCompat.viewModel(this, KeyboardHeightViewModel.class);
    public final Lazy<PollVoteViewModel> pollVoteViewModel = ViewModelCompat.viewModel(this, PollVoteViewModel.class);
    /**
     * Injected lazily through Koin; resolved only when getValue is first called.
     */
    public final Lazy<NavigatorActions> tagRouter = KoinJavaComponent.inject(NavigatorActions.class);
    public final Lazy<AnalyticsTracker> analyticsTracker = KoinJavaComponent.inject(AnalyticsTracker.class);
    public final Lazy<ActivityLauncher> activityLauncher = KoinJavaComponent.inject(ActivityLauncher.class);
    /**
     * Assigned in onCreate from the player scope before observeViewModels reads it.
     */
    public PlayerHistoryViewModel historyViewModel;
    public ActivityResultLauncher pollHistoryLauncher;

    // ---- lifecycle ---------------------------------------------------------------------------

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: readParams must fill playlistSummary before bindViews hands it to the
        // player view, and the repository must exist before startPlayer polls.
        super.onCreate(savedInstanceState);
        readParams(getIntent());

        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_player);
        bindViews();

        // The keyboard area is added once; after recreation the fragment manager restores it.
        if (savedInstanceState == null) {
            // The keyboard area is placed into the same container that showPollDisplay later
            // replaces.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.video_player_keyboard_area, new KeyboardAreaFragment())
                    .commit();
        }

        captureRepository = new CaptureRepository(this);
        subscriptionHolder = new ActivityViewModelHolder(this);
        viewLogger = new ViewLogRepository();
        // The history view model is defined only in the player scope, which the activity opens
        // under one id so a recreated player keeps its history.
        historyViewModel = (PlayerHistoryViewModel) AppExtensionsKt.getOrCreateSharedScope(this, "player", app.di.module.PlayerQualifiers.INSTANCE.getQualifier())
                .getScope().get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PlayerHistoryViewModel.class), null, null);
        // The launcher must be registered during onCreate; PollDetailChangeHandler receives the
        // poll history results.
        pollHistoryLauncher = activityLauncher.getValue().registerLauncher(this, new PollDetailChangeHandler(this));
        orientation = getResources().getConfiguration().orientation;
        // Landscape at creation starts in full screen; updateLayout below applies it.
        fullScreen = orientation == Configuration.ORIENTATION_LANDSCAPE;

        // Runs after historyViewModel is assigned, because observeViewModels subscribes to its
        // history.
        observeViewModels();

        autoRotateListener = new AutoRotateListener(this, this);
        // Listening only starts on devices where orientation can be detected; onResume repeats the
        // check after onPause disables it.
        if (autoRotateListener.canDetectOrientation()) {
            autoRotateListener.enable();
        }
        layoutRoot.getViewTreeObserver().addOnPreDrawListener(new InitialLayoutPreDrawListener(this));
        binding.getRoot().setOnApplyWindowInsetsListener(new WindowInsetsListener(this));
        // No page exists yet, so the input bar stays hidden and the container takes the 16:9 or
        // full-screen height.
        updateLayout(false);

        // Capture mode polls the capture's processing state; any other launch requests the movie
        // page.
        if (isCaptureMode()) {
            timeoutChecker.start();
            startPlayer(this);
        } else {
            loadMovie();
        }
        // If nothing plays after PREPARE_TIMEOUT (30 s), RetryRunnable offers a reload.
        handler.postDelayed(preparedTimeoutTask, PREPARE_TIMEOUT);
    }

    /**
     * Every field it touches is overwritten rather than merged, so onNewIntent can reuse it
     * without leftovers from the previous movie.
     */
    public final void readParams(Intent intent) {
        Serializable serializable = intent.getSerializableExtra(EXTRA_MOVIE);
        movie = serializable instanceof Movie ? (Movie) serializable : null;
        // The explicit id extra wins; without it the movie's own id is used, and 0 when there is
        // no movie either.
        movieId = intent.getLongExtra(EXTRA_MOVIE_ID, movie != null ? movie.getMovieId() : 0L);
        identifyId = movie != null ? movie.getIdentifyId() : null;
        captureId = intent.getStringExtra(EXTRA_CAPTURE_ID);
        // A capture movie passed without a capture id extra still yields its capture id, matching
        // the Params constructor.
        if (captureId == null && movie != null && movie.isCaptureMovie()) {
            captureId = movie.getCaptureId();
        }
        // Example: an extra of 90000 sets pendingSeekPosition to 90000 and saves 90000 for the
        // movie; a missing extra gives -1 and saves nothing.
        long startPosition = intent.getLongExtra(EXTRA_START_POSITION, -1L);
        pendingSeekPosition = startPosition;
        // A start position is remembered for the movie so the player seeks there once prepared.
        if (startPosition >= 0L && movie != null) {
            PlaybackPositionStore.savePosition(movie, startPosition);
        }
        Serializable summary = intent.getSerializableExtra(EXTRA_PLAYLIST_SUMMARY);
        // A missing or wrong-typed summary gives null, and no playlist tab is built.
        playlistSummary = summary instanceof PlaylistSummary ? (PlaylistSummary) summary : null;
        from = intent.getStringExtra(EXTRA_FROM);
        playbackRate = intent.getFloatExtra(EXTRA_PLAYBACK_RATE, 1.0f);
        fromMediaInfo = intent.getBooleanExtra(EXTRA_FROM_MEDIA_INFO, false);
        isDvr = intent.getBooleanExtra(EXTRA_IS_DVR, false);
        Serializable poll = intent.getSerializableExtra(EXTRA_POLL);
        // Kept until updateViews shows it once the page is known.
        pendingPoll = poll instanceof Poll ? (Poll) poll : null;
    }

    /**
     * Looks up the views once and routes all buttons to the shared onClick, except the capture
     * edit button, which has its own listener.
     */
    public final void bindViews() {
        playerContainer = findViewById(R.id.video_player_content_container);
        playerView = findViewById(R.id.video_player_video);
        // The activity is the video listener, so player events call back into the PlayerHost
        // methods here.
        playerView.setVideoListener(this);
        playerView.setPlaylistSummary(playlistSummary);
        // The controller belongs to the player view; showControls and hideController act on it.
        controller = playerView.controllerView;
        viewPager = findViewById(R.id.video_player_view_pager);
        toolbar = findViewById(R.id.video_player_tab_layout);
        captureButton = findViewById(R.id.video_player_capture);
        bottomBarContent = findViewById(R.id.video_player_capture_done);
        bottomBar = findViewById(R.id.video_player_layout_input);
        titleView = findViewById(R.id.video_player_toast);
        inputText = findViewById(R.id.video_player_edit_input);
        searchButton = findViewById(R.id.video_player_input_send);
        controlButton = findViewById(R.id.video_player_stamp);
        settingsButton = findViewById(R.id.video_player_yell);
        guestChatButton = findViewById(R.id.video_player_guest_chat);
        guestChatView = findViewById(R.id.video_player_guest_chat_layout);
        layoutRoot = guestChatView;
        dvrChatView = findViewById(R.id.video_player_input_dvr_chat);
        inputDescription = findViewById(R.id.video_player_input_description);
        yellLayout = findViewById(R.id.video_player_input_yell_layout);
        yellIcon = findViewById(R.id.video_player_input_yell_icon);
        yellText = findViewById(R.id.video_player_input_yell_text);

        searchButton.setOnClickListener(this);
        controlButton.setOnClickListener(this);
        settingsButton.setOnClickListener(this);
        guestChatButton.setOnClickListener(this);
        findViewById(R.id.video_player_option).setOnClickListener(this);
        findViewById(R.id.video_player_input_yell_close).setOnClickListener(this);
        findViewById(R.id.video_player_capture_close).setOnClickListener(this);
        findViewById(R.id.video_player_capture_edit).setOnClickListener(new IdentifyClickListener(this));
        inputText.addTextChangedListener(new CommentTextWatcher(this));
        inputText.setOnEditorActionListener(new ImeDoneListener(this));
        inputText.setOnTouchListener(new PlayerTouchListener(this));
        guestChatView.listeners.add(new GuestChatListener(this));
        // Send starts disabled; CommentTextWatcher and the yell methods enable it later.
        setSendEnabled(false);
    }

    /**
     * Every observer is bound to this activity's lifecycle, so updates only arrive while it is
     * started and stop once it is destroyed.
     */
    public final void observeViewModels() {
        VideoPlayerViewModel vm = viewModel.getValue();
        vm.getRefreshLiveData().observe(this, new VideoPlayerStateObserver(this));
        vm.getErrorLiveData().observe(this, new ErrorObserver(this));
        vm.getStateLiveData().observe(this, new PlayerStateObserver(this));
        vm.permissionChanged.observe(this, new PermissionObserver(this));
        vm.getAccessibleLiveData().observe(this, new KeepScreenObserver(this));
        vm.getSendResultLiveData().observe(this, new PlayerFragmentObserver(this));
        vm.getReloadEvent().observe(this, new ControllerRefreshObserver(this));
        vm.getAudioNoisyEvent().observe(this, new PlayerDataObserver(this));
        vm.chapterLiveData.observe(this, new GameClickObserver(this));
        vm.messageLiveData.observe(this, new TagClickObserver(this));
        // The view model's own lifecycle observers receive background and foreground changes of
        // this activity.
        getLifecycle().addObserver(vm.getBackgroundObserver());
        getLifecycle().addObserver(vm.getForegroundObserver());
        errorViewModel.getValue().getMessage().observe(this, new PurchaseObserver(this));
        historyViewModel.getHistory().observe(this, new PlayerHistoryObserver(this));
        controlsVisible.observe(this, new ActivityPlayObserver(this));
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the intent being played, so later reads see the new extras.
        setIntent(intent);
        // A new movie replaces the current one in place.
        releasePlayer();
        resetPlayerState();
        moviePlayPage = null;
        playPage = null;
        movieDetail = null;
        movieItem = null;
        captureItem = null;
        captureDetailItem = null;
        viewLogPosted = false;
        readParams(intent);
        // The recommendation panel is removed now because updateViews only adds one when the
        // container is empty.
        Fragment recommendPanel = getSupportFragmentManager().findFragmentById(R.id.video_controller_recommend_container);
        if (recommendPanel != null) {
            getSupportFragmentManager().beginTransaction().remove(recommendPanel).commitNowAllowingStateLoss();
        }
        playerView.setPlaylistSummary(playlistSummary);
        if (viewPager != null) {
            // Clearing the adapter makes setupPlayer and updateViews build the tabs again for the
            // new page.
            viewPager.setAdapter(null);
        }
        // Same branch as onCreate, except the prepare timeout is not posted again.
        if (isCaptureMode()) {
            timeoutChecker.start();
            startPlayer(this);
        } else {
            loadMovie();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        inBackground = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        pinChatOpened = false;
        // Undoes the disable in onPause, again only on devices that can detect orientation.
        if (autoRotateListener != null && autoRotateListener.canDetectOrientation()) {
            autoRotateListener.enable();
        }
    }

    @Override
    public void onPause() {
        // Rotation listening stops whenever the activity is not in front.
        super.onPause();
        if (autoRotateListener != null) {
            autoRotateListener.disable();
        }
        // The pin chat input and the login popup sit over the player; playback goes on for them.
        if (!pinChatOpened && !isLoginPopupOpened && !PlaybackController.getInstance().isActive()) {
            playerView.pause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        inBackground = true;
    }

    @Override
    public void onDestroy() {
        // Drops every pending task on the main handler, including the retry, the toast hide and
        // queued snackbars.
        handler.removeCallbacksAndMessages(null);
        // The view's handler is null while it is detached, so the retry runnable is removed only
        // when a handler exists.
        if (playerView.getHandler() != null) {
            playerView.getHandler().removeCallbacks(retryRunnable);
        }
        if (overlayDialog != null) {
            overlayDialog.dismiss();
            overlayDialog = null;
        }
        if (movieRequest != null) {
            // Closing the page request before release keeps a late answer from working on a player
            // that is gone.
            movieRequest.close();
            movieRequest = null;
        }
        if (captureRepository != null) {
            captureRepository.close();
        }
        // The player is released before markReady is called on the view.
        releasePlayer();
        playerView.markReady();
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Example: rotating to landscape with no pending button request sets fullScreen true;
        // after the size button, the chosen size stays and the flag is cleared.
        orientation = newConfig.orientation;
        // Rotation decides the screen size unless the user chose it with the button.
        if (!screenSizeRequested) {
            fullScreen = orientation == Configuration.ORIENTATION_LANDSCAPE;
        }
        screenSizeRequested = false;
        updateLayout(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The login popup is closed again; only a successful login posts a refresh of the player.
        if (requestCode == REQUEST_LOGIN_POPUP) {
            isLoginPopupOpened = false;
            if (resultCode == RESULT_OK) {
                handler.post(new VideoPlayerRefreshRunnable(this));
            }
        } else if (requestCode == REQUEST_REPLY_COMMENT) {
            // Playback resumes after the reply screen, whatever its result code.
            setPlayingState(this, true);
        } else if (requestCode == 371 && resultCode == RESULT_OK) {
            // The moderator chat (ChatOptionView) hands back a tapped time or its input row.
            if (data.getBooleanExtra("extra_is_input", false)) {
                dismissKeyboard();
            } else {
                playerView.requestSeek(data.getLongExtra("extra_time_msec", 0L));
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open sheet, then an open keyboard area, then portrait full screen;
        // only when none applies does the activity go back.
        if (!playbackGuard.finishRequested) {
            if (overlayDialog != null) {
                hideOverlay();
                return;
            }
            KeyboardAreaFragment keyboardArea = getKeyboardArea();
            if (keyboardArea != null && keyboardArea.isKeyboardVisible()) {
                keyboardArea.clearState();
                return;
            }
            // Example: a portrait video shown full screen in portrait leaves full screen on back,
            // while full screen in landscape finishes the activity.
            if (fullScreen && orientation != Configuration.ORIENTATION_LANDSCAPE) {
                setScreenSize(Boolean.FALSE);
                return;
            }
        }
        playbackGuard.finishRequested = false;
        super.onBackPressed();
    }

    @Override
    public String getScreenName() {
        // The screen name and args also build the analytics names in showPanel, for example
        // "capture_stamp_setting".
        return isCaptureMode() ? "capture" : "movie";
    }

    @Override
    public Object getScreenArgs() {
        return isCaptureMode() ? captureId : identifyId;
    }

    /** The player option sheet hands a chosen quality's bitrate here; the player switches to it. */
    @Override
    public void onSeek(long bitrate) {
        // The quality is looked up in the low-latency list when the player is playing it, and in
        // the normal list otherwise, by the chosen bitrate.
        Movie movie = playerView.getMovie();
        playerView.changeVideoQuality(Movie.findQuality(
                movie.isPlayingUll() ? movie.getQualityUllList() : movie.getNormalQualityList(), bitrate));
    }

    /** The sheet's low-latency switch: the same bitrate from the low-latency or the normal list. */
    @Override
    public void onAutoPlayChanged(boolean enabled) {
        // The currently selected bitrate is kept and looked up in the other list, so the quality
        // level survives the switch.
        Movie movie = playerView.getMovie();
        playerView.changeVideoQuality(Movie.findQuality(enabled ? movie.getQualityUllList() : movie.getNormalQualityList(),
                playerView.getSelectedVideoBitrate()));
    }

    @Override
    public void onRetry() {
    }

    @Override
    public void onDismissed() {
    }

    @Override
    public void onMemberStateChanged() {
        // Login state or membership changed: the page and the player are fetched again.
        shouldResetPlayer = true;
        // A capture whose data has not arrived yet has nothing to reload; the pending request will
        // complete as usual.
        if (isCaptureMode()) {
            if (captureItem != null) {
                onCaptureLoaded(this, captureItem);
            }
        } else {
            loadMovie();
        }
    }

    /**
     * Prefers the page's movie because it holds the loaded data; before any page, the intent's
     * movie, which may be null.
     */
    public Movie getMovie2() {
        if (moviePlayPage != null && moviePlayPage.getMovie() != null) {
            return moviePlayPage.getMovie();
        }
        return movie;
    }

    public MoviePlayPage getMoviePlayPage2() {
        return moviePlayPage;
    }

    public MovieInfoViewModel getMovieInfoViewModel() {
        return movieViewModel.getValue();
    }

    /**
     * Decides the loading path, the tabs, the input bar and the screen name.
     */
    public boolean isCaptureMode() {
        return !TextUtils.isEmpty(captureId);
    }

    /**
     * A playlist counts only together with a capture; a movie with a playlist summary still
     * returns false.
     */
    public boolean isPlaylistMode() {
        return playlistSummary != null && isCaptureMode();
    }

    public boolean isInBackground() {
        return inBackground;
    }

    public PanelType getPanelType() {
        return panelType;
    }

    // ---- loading -----------------------------------------------------------------------------

    /**
     * Requests the movie page; the result is handed to MovieLoadTask, which stores it and builds
     * or re-prepares the player.
     */
    public void loadMovie() {
        // The loading spinner shows only while no page is held, so refreshes of a playing page
        // happen without it.
        if (isDestroyed()) {
            return;
        }
        // Only the newest request is kept; the previous one is closed before the new one is
        // stored.
        if (movieRequest != null) {
            movieRequest.close();
        }
        ViewUtil.setVisible(binding.loading, moviePlayPage == null);
        final MoviePlayPageController request = new MoviePlayPageController(this);
        movieRequest = request;
        Movie current = getMovie2();
        // The identify id from the intent is preferred, then the current movie's; the numeric id
        // works the same way, with 0 when none is known.
        String secretKey = current != null ? current.getSecretKey() : null;
        String targetIdentifyId = !TextUtils.isEmpty(identifyId) ? identifyId : (current != null ? current.getIdentifyId() : null);
        long targetMovieId = movieId != 0L ? movieId : (current != null ? current.getMovieId() : 0L);
        // Passes whether a page is already held and the last movie items, so the controller can
        // tell a first load from a refresh.
        request.getMoviePlayPage(targetMovieId, targetIdentifyId, secretKey, moviePlayPage != null, null, cacheQuery,
                movieItem, movieDetail, null, new AsyncCallback<MoviePlayPage>(new MoviePlayPage[0]) {
                    @Override
                    public void onSuccess(MoviePlayPage page) {
                        // An empty answer is handled like a failure, so the player never stores a
                        // null page.
                        if (page == null) {
                            onLoadError(VideoPlayerActivity.this, new FenronorErrorException());
                            return;
                        }
                        // Each request is answered once with a fresh query; later loads decide
                        // their own cache key again.
                        cacheQuery = null;
                        onMoviePlayPageLoaded(VideoPlayerActivity.this, page);
                    }

                    @Override
                    public void onError(FenronorErrorException e) {
                        // A failed request is forgotten here; a successful one stays in
                        // movieRequest until replaced or closed.
                        movieRequest = null;
                        onLoadError(VideoPlayerActivity.this, e);
                    }
                });
    }

    /**
     * The qualities of the page's streams are read from their playlists off the main thread;
     * QualityListParser then runs MovieLoadTask on the main thread with the page.
     */
    public static void onMoviePlayPageLoaded(VideoPlayerActivity activity, MoviePlayPage page) {
        // Converts the reset request into needMovieReset just before the page is handed on, so the
        // next prepare starts from an unprepared player.
        if (activity.shouldResetPlayer) {
            activity.shouldResetPlayer = false;
            activity.needMovieReset = true;
        }
        // Each page starts its own worker thread; MoviePageCallback holds the activity and this
        // page until the parser finishes.
        new Thread(new QualityListParser(page.getMovie(), new MoviePageCallback(activity, page)), "VideoQualityParser").start();
    }

    /**
     * Ignored once the activity is gone, since it can arrive after onDestroy.
     */
    public static void onLoadError(VideoPlayerActivity activity, FenronorErrorException e) {
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        DebugLog.debug(TAG, "onLoadError:" + (e != null ? e.resolveMessage() : null));
        ViewUtil.setVisible(activity.binding.loading, false);
        // With a page already playing, the error goes to the snackbar; without one, a dialog
        // closes the player.
        if (activity.moviePlayPage != null) {
            // A failed refresh keeps the page that is playing and only reports the error.
            activity.showError(e);
        } else {
            showErrorMessage(activity, e != null ? e.resolveMessage() : activity.getString(R.string.message_error_unknown));
        }
    }

    /** Shows a message that closes the player when acknowledged. */
    public static void showErrorMessage(final VideoPlayerActivity activity, String message) {
        // The dialog cannot be cancelled, so OK is the only way out and always finishes the
        // activity.
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        ViewUtil.setVisible(activity.binding.loading, false);
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.finish();
                    }
                })
                .show();
    }

    /** Polls the processing state of the capture; MetadataCallback calls onMovieReady when done. */
    public static void startPlayer(VideoPlayerActivity activity) {
        // Does nothing outside capture mode or after destruction; MetadataCallback keeps the
        // timeoutChecker window in mind while polling.
        if (activity.isDestroyed() || !activity.isCaptureMode()) {
            return;
        }
        activity.captureRepository.loadMetadata(activity.captureId, new MetadataCallback(activity));
    }

    /** The capture is ready: its data is loaded, then its details. */
    public void onMovieReady() {
        // First step of loading a ready capture; CaptureItemCallback carries the result on, and
        // onCaptureLoaded follows.
        captureRepository.loadCaptureItem(captureId, new CaptureItemCallback(this));
    }

    public static void onCaptureLoaded(VideoPlayerActivity activity, CaptureItem captureItem) {
        // Both fields point to the same response; the tabs read captureItem.
        activity.captureItem = captureItem;
        activity.captureResponse = captureItem;
        // Signed-in viewers get the full detail (stats and blocked users); others only the stats.
        if (VideoPrefs.isLoggedIn()) {
            activity.captureRepository.loadCaptureDetail(activity.captureId, new CaptureDetailCallback(activity));
        } else {
            activity.captureRepository.loadReactionStats(activity.captureId, new ReactionStatsCallback(activity));
        }
    }

    // ---- player ------------------------------------------------------------------------------

    /** Builds the player for the current page. */
    public void setupPlayer() {
        // Nothing is built before a page exists; the static launch method and MovieLoadTask call
        // this once the page is stored.
        if (moviePlayPage == null) {
            return;
        }
        ViewUtil.setVisible(binding.loading, false);
        // Taking captures is allowed only when a movie, not a capture, is playing and the page has
        // video.
        playerView.setEnabledCapture(!isCaptureMode() && !moviePlayPage.isNoVideo());
        playerView.setPlaybackRate(playbackRate);
        // Without an in-stream ad the view receives a null tag.
        String adTagUrl = moviePlayPage.hasInstreamAd() ? moviePlayPage.getInstreamAdUrl() : null;
        playerView.updateMovie(moviePlayPage, adTagUrl, false);
        // The player is read from the video view after updateMovie so videoPlayer refers to the
        // one just built.
        videoPlayer = playerView.getVideoView().getPlayer();
        // The tabs are built only once per page; onNewIntent clears the adapter to allow a
        // rebuild.
        if (viewPager.getAdapter() == null) {
            initViewPager();
        }
    }

    /** Prepares the existing player again with the current page. */
    public void preparePlayer() {
        // A pending reset clears prepared once, so loadMoviePage prepares from scratch instead of
        // reusing the old state.
        if (needMovieReset) {
            needMovieReset = false;
            playerView.prepared = false;
        }
        playerView.loadMoviePage(moviePlayPage);
        videoPlayer = playerView.getVideoView().getPlayer();
    }

    public void releasePlayer() {
        if (playerView == null) {
            return;
        }
        // Playback is paused before the video view frees its player, and the activity forgets its
        // reference.
        playerView.pause();
        playerView.getVideoView().releasePlayer();
        videoPlayer = null;
    }

    public void resetPlayerState() {
        // Called with a new intent so the next movie goes through preparation, first playback and
        // end detection again.
        playerView.prepared = false;
        playerView.hasPrepared = false;
        playerView.playStarted = false;
        playbackManager.ended = false;
        noVideo = false;
    }

    /** Reloads the page and rebuilds the player. */
    public void refreshPlayer() {
        // The reset flag makes the page, when it arrives, rebuild the player instead of only
        // refreshing it.
        shouldResetPlayer = true;
        loadMovie();
    }

    public void stopPlayback() {
        playerView.pause();
        // An active pop-up player is stopped too, so nothing keeps playing outside the activity.
        if (PlaybackController.getInstance().isActive()) {
            VideoPinControllerService.stopPip();
        }
        DisplayUtil.setKeepScreenOn(this, false);
    }

    /** The player of the view, for callers that drive it directly. */
    public ExoVideoPlayer getPlayer() {
        return playerView.getVideoView().getPlayer();
    }

    public void setPendingSeek(Long position) {
        // Example: null gives -1 (no seek), 15000 keeps 15000.
        pendingSeekPosition = position != null ? position : -1L;
    }

    public void onQualityChanged() {
        refreshUi();
    }

    public void setCastMode(boolean castMode) {
        this.castMode = castMode;
        // Example: cast ends while the picture was off by automation, not by the user, so the
        // picture comes back on.
        if (!castMode && screenOff && !screenOffRequested) {
            applyScreenOn(true, false);
        }
        refreshUi();
    }

    public void setPinMode(boolean pinMode) {
        this.pinMode = pinMode;
        // Leaving pin mode restores normal playback through updatePlayerMode.
        if (!pinMode) {
            updatePlayerMode(false, false);
        }
    }

    /** Returns to normal playback in the activity, or hands playback to the pop-up / audio player. */
    public void updatePlayerMode(boolean pin, boolean audioOnly) {
        // No page means nothing to hand over, so all three branches wait for the first load.
        if (moviePlayPage == null) {
            return;
        }
        if (!pin && !audioOnly) {
            // Coming back from an active pop-up (not cast) turns the view's picture back on.
            if (PlaybackController.getInstance().isActive() && !PlaybackController.getInstance().isChromecastMode()) {
                playerView.onScreenStateChanged(false);
            }
            pinMode = false;
        } else if (audioOnly) {
            // Audio-only playback starts at the current position; pinMode is left unchanged in
            // this branch.
            VideoPinControllerService.startAudioOnly(moviePlayPage, playlistSummary, playerView.getVideoView(),
                    playerView.getVideoView().getCurrentPosition());
        } else {
            // The pop-up takes over playback from the activity's player.
            pinMode = true;
            playerView.pause();
            VideoPinControllerService.startPip(moviePlayPage, playlistSummary, playerView.getVideoView());
        }
        refreshUi();
    }

    /** Turns the picture on or off; with byUser the choice sticks until the user reverts it. */
    public void applyScreenOn(boolean isOn, boolean byUser) {
        // The user's off request is recorded before the state check, so it sticks even when the
        // picture is already off.
        if (byUser && !isOn) {
            screenOffRequested = true;
        }
        // Example: applyScreenOn(false, true) with the picture on sets screenOffRequested, turns
        // the picture off and lets the screen sleep; a second identical call returns here.
        if (screenOff == !isOn) {
            return;
        }
        screenOff = !isOn;
        playerView.onScreenStateChanged(!isOn);
        DisplayUtil.setKeepScreenOn(this, isOn);
        refreshUi();
    }

    public void requestScreenOff(boolean off) {
        // Records the request first so the applyScreenOn call below cannot be undone by
        // setCastMode.
        screenOffRequested = off;
        applyScreenOn(!off, false);
    }

    // ---- layout ------------------------------------------------------------------------------

    public void setScreenSize(Boolean full) {
        // Null counts as not full screen.
        fullScreen = full != null && full;
        boolean landscape = DisplayUtil.isLandscape(this);
        boolean portraitVideo = playerView.isPortraitVideo();
        // Landscape videos rotate with the screen size unless the orientation is fixed.
        if (orientationMode != 2 && orientationMode != 3 && !portraitVideo) {
            if (fullScreen && !landscape) {
                DisplayUtil.setOrientation(this, 6);
            } else if (!fullScreen && landscape) {
                DisplayUtil.setOrientation(this, 1);
            }
        }
        // Resizes right away with animation; the configuration change after a rotation resizes
        // again.
        updateLayout(true);
    }

    /** Sizes the player (16:9 under the status bar, or the whole screen) and the parts below it. */
    public void updateLayout(boolean animated) {
        ViewGroup.LayoutParams lp = playerContainer.getLayoutParams();
        if (fullScreen) {
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            // Example: a 1080 px wide screen gives 1080 * 9 / 16 = 607 px, since integer division
            // drops the fraction.
            lp.height = DisplayUtil.getScreenWidth() * 9 / 16;
        }
        playerContainer.setLayoutParams(lp);
        ViewUtil.setVisible(toolbar, !fullScreen);
        ViewUtil.setVisible(viewPager, !fullScreen);
        // The input bar stays hidden until the first page arrives (see onLayoutReady).
        ViewUtil.setVisible(bottomBar, !fullScreen && !isCaptureMode() && moviePlayPage != null);
        View decor = getWindow().getDecorView();
        if (fullScreen) {
            // Full screen hides the status and navigation bars with sticky immersive mode;
            // otherwise only the stable layout flag remains.
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        // The time bar offset depends on whether the player is embedded or full screen.
        playerView.applyTimeBarOffset(!fullScreen, false);
        if (animated) {
            // Animated only when the user changed the size; onCreate and rotation apply it at
            // once.
            ViewUtil.animateLayoutChange(binding.content);
        }
    }

    /** Called once the hidden panels are measured and the page is known. */
    public void onLayoutReady() {
        updateViews();
    }

    /** Brings the views in line with the page that was just stored. */
    public void updateViews() {
        // These follow the stored page and view model even when the page is null.
        playPage = moviePlayPage;
        playViewModel = capturePlaylistViewModel;
        if (moviePlayPage == null) {
            return;
        }
        Movie current = moviePlayPage.getMovie();
        // The input bar, hidden until the first page, slides in.
        if (!fullScreen && !isCaptureMode() && bottomBar.getVisibility() != View.VISIBLE) {
            bottomBar.setVisibility(View.VISIBLE);
            bottomBar.animate().translationY(0f);
        }
        movieDetail = moviePlayPage.getMovieDetailV5Item();
        movieItem = moviePlayPage.getMovieV5Item();
        // The view model and the poll vote model get the same page, so sends and votes use current
        // permissions.
        viewModel.getValue().playPage = moviePlayPage;
        app.bridge.PlayPageBinderKt.bindPlayPage(pollVoteViewModel.getValue(), moviePlayPage);
        // The tabs are not built while casting.
        if (viewPager.getAdapter() == null && !PlaybackController.getInstance().isChromecastMode()) {
            initViewPager();
        }
        // The controller's recommendation panel (shown at the end of playback) holds the full-screen
        // recommendations, once per page, as the TV player fills its recommend row.
        if (!isCaptureMode() && getSupportFragmentManager().findFragmentById(R.id.video_controller_recommend_container) == null) {
            Bundle recommendArgs = new Bundle();
            recommendArgs.putString("movie_id", current.getIdentifyId());
            recommendArgs.putSerializable("playlist_summary", playlistSummary);
            app.movie.recommend.FullScreenRecommendFragment panel = new app.movie.recommend.FullScreenRecommendFragment();
            panel.setArguments(recommendArgs);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.video_controller_recommend_container, panel).commitAllowingStateLoss();
        }
        guestChatView.refreshItems();
        // Guest chat and yell buttons depend on the movie and stay hidden while a yell is
        // selected.
        ViewUtil.setVisible(guestChatButton, current != null && current.isFixedPhrase() && yellItem == null);
        ViewUtil.setVisible(settingsButton, current != null && current.isEnabledYellByMovieType() && yellItem == null);
        ViewUtil.setVisible(captureButton, isCaptureMode());
        updatePermission();
        refreshTitle();
        refreshUi();
        // Taken out before it is shown, so the poll appears only once even if updateViews runs
        // again.
        if (pendingPoll != null) {
            Poll poll = pendingPoll;
            pendingPoll = null;
            showPollDisplay(this, poll);
        }
    }

    /** Builds the tabs under the player for the current page. */
    public void initViewPager() {
        if (moviePlayPage == null) {
            return;
        }
        // Tabs are built in order: detail, chat or comment (movies only), playlist,
        // recommendations, and then a ticket or subscription tab.
        Movie current = moviePlayPage.getMovie();
        FixViewPager.TabPagerAdapter adapter = new FixViewPager.TabPagerAdapter(getSupportFragmentManager());
        Bundle infoArgs = new Bundle();
        infoArgs.putString("movie_identify_id", current.getIdentifyId());
        if (isCaptureMode()) {
            // A capture's detail tab is its own page: title, reactions and related captures.
            Bundle captureArgs = new Bundle();
            captureArgs.putSerializable("extra_capture_item", captureItem);
            captureArgs.putSerializable("extra_capture_detail_item", captureDetailItem);
            adapter.tabs.add(new FixViewPager.TabInfo("CapturePlayContentFragment", getString(R.string.detail), "info", captureArgs));
        } else {
            adapter.tabs.add(new FixViewPager.TabInfo("VideoInfoFragment", getString(R.string.detail), "info", infoArgs));
        }
        if (!isCaptureMode()) {
            Bundle chatArgs = new Bundle();
            chatArgs.putLong("extra_movie_id", current.getMovieId());
            chatArgs.putString("movie_identify_id", current.getIdentifyId());
            // Live streams and archives of lives get the chat tab; other movies get the comment
            // tab.
            if (current.isLive() || current.isArchiveLive()) {
                adapter.tabs.add(new FixViewPager.TabInfo("VideoChatFragment", getString(R.string.chat), "chat", chatArgs));
            } else {
                adapter.tabs.add(new FixViewPager.TabInfo("VideoCommentFragment", getString(R.string.comment), "comment", chatArgs));
            }
        }
        // The playlist stays at index 2, where the end of playback moves to.
        if (playlistSummary != null) {
            Bundle playlistArgs = new Bundle();
            playlistArgs.putString("extra_playlist_id", playlistSummary.getId());
            adapter.tabs.add(new FixViewPager.TabInfo("Movie_Playlist_Play_Fragment", getString(R.string.playlist), "playlist", playlistArgs));
        }
        Bundle recommendArgs = new Bundle();
        recommendArgs.putString("extra_movie_id", current.getIdentifyId());
        adapter.tabs.add(new FixViewPager.TabInfo("VideoRecommendFragment", getString(R.string.recommend), "recommend", recommendArgs));
        MoviePlayPagePermission permission = moviePlayPage.getPermission();
        // A pay-per-view page needing an appeal gets a ticket tab; a subscription page with a
        // channel gets a subscribe tab instead.
        if (permission instanceof MoviePlayPagePermission.Ppv && permission.isRequiredAppeal()) {
            adapter.tabs.add(new FixViewPager.TabInfo("PaidTabFragment", getString(R.string.ticket), "ticket", null));
        } else if (permission instanceof MoviePlayPagePermission.Subs && permission.getSubsChannel() != null) {
            Bundle subsArgs = new Bundle();
            subsArgs.putSerializable("extra_subs_channel", permission.getSubsChannel());
            adapter.tabs.add(new FixViewPager.TabInfo("Subs_Detail_Fragment", getString(R.string.subscribe), "subs", subsArgs));
        }
        viewPager.setAdapter(adapter);
        // The tab strip takes its titles from the adapter's tab infos.
        toolbar.setupWithViewPager(viewPager);
        // Live streams open on the chat tab.
        if (!isCaptureMode() && current.isLive()) {
            viewPager.setCurrentItem(1);
        }
    }

    /** Shows what the permission of the page allows: the input bar, the membership bar, the device-limit bar. */
    public void updatePermission() {
        if (moviePlayPage == null) {
            return;
        }
        MoviePlayPagePermission permission = moviePlayPage.getPermission();
        boolean chat = permission.getHasChatPermission();
        // Without chat permission the input is disabled and its hint explains the reason for that
        // permission.
        inputText.setEnabled(chat);
        inputText.setHint(chat ? getString(R.string.chat_hint)
                : VideoPlayerHelper.INSTANCE.getEditTextPermissionHint(this, permission));
        // Subscription appeal comes first; the device-limit bar shows only when no appeal is
        // needed.
        if (permission instanceof MoviePlayPagePermission.Subs && permission.isRequiredAppeal()) {
            if (alertBar == null) {
                MoviePlayPagePermission.Subs subs = (MoviePlayPagePermission.Subs) permission;
                alertBar = new AlertBar(binding.content, AlertBar.Type.INFORMATION, getString(R.string.subs_only),
                        null, getString(R.string.subscribe), new MembershipClickListener(this, subs), null,
                        new PopupDismissListener(this));
                alertBar.show();
            }
        } else if (permission.isDeviceLimit()) {
            // Over the device limit nothing plays until the viewer moves playback to this device.
            if (alertBar == null) {
                alertBar = new AlertBar(binding.content, AlertBar.Type.WARNING, getString(R.string.exceed_device_limit_close_other_device),
                        null, getString(R.string.play_on_this_device), new ViewModelClickListener(viewModel.getValue()), null,
                        new PopupDismissListener(this));
                alertBar.show();
            }
        } else if (alertBar != null) {
            // A page that needs neither bar dismisses any bar still shown.
            alertBar.dismiss();
        }
        refreshUi();
    }

    public void refreshTitle() {
        Movie current = getMovie2();
        if (current != null) {
            // The title uses the metadata of the page's movie when a page exists, else of the
            // intent's movie.
            setTitle(current.getMetaData());
        }
    }

    /** Re-reads the player state into the chrome around it. */
    public void refreshUi() {
        if (playerView == null) {
            return;
        }
        // Copies the video view's completion flag so PlaybackManager answers from it.
        playbackManager.ended = playerView.getVideoView().completed;
        // The screen is kept awake only while playing with the picture on.
        DisplayUtil.setKeepScreenOn(this, !screenOff && playerView.isPlaying());
        updateDvrUi();
    }

    public void updateDvrUi() {
        // The DVR chat view is hidden in full screen even in DVR position mode.
        ViewUtil.setVisible(dvrChatView, dvrPositionMode && !fullScreen);
    }

    public void showControls(boolean show, boolean animated) {
        if (show) {
            controller.showController(animated);
        } else {
            controller.hideController();
        }
    }

    public void hideControls() {
        showControls(false, false);
    }

    public void hideController() {
        controller.hideController();
    }

    public void showToast(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        titleView.setText(message);
        titleView.setVisibility(View.VISIBLE);
        titleView.animate().translationY(0f).setListener(null);
        // Example: a second toast within 3 seconds cancels the first hide, so the newest text
        // stays for a full 3 seconds.
        handler.removeCallbacks(hideToastTask);
        handler.postDelayed(hideToastTask, 3000L);
    }

    /**
     * Slides the toast up by its own height; its visibility stays VISIBLE.
     */
    public final Runnable hideToastTask = new Runnable() {
        @Override
        public void run() {
            titleView.animate().translationY(-titleView.getHeight());
        }
    };

    public void showSnackbar(String message, boolean error) {
        // Posted to the main handler rather than run at once, so callers on any path get the same
        // ordering.
        handler.post(error ? new HideSnackbarRunnable(this, message) : new ShowSnackbarRunnable(this, message));
    }

    public void showError(int messageRes) {
        showSnackbar(getString(messageRes), true);
    }

    /** Handles the message of an error event: shown in the snackbar. */
    public void handleEvent(Object content) {
        // A null message shows nothing; anything else is turned into text with String.valueOf.
        if (content != null) {
            showSnackbar(String.valueOf(content), true);
        }
    }

    public void closeMenus() {
        // Closes the sheet and then clears the keyboard area, the same two steps back would take
        // one at a time.
        hideOverlay();
        KeyboardAreaFragment keyboardArea = getKeyboardArea();
        if (keyboardArea != null && keyboardArea.isKeyboardVisible()) {
            keyboardArea.clearState();
        }
    }

    public void dismissPopups() {
        // The phrase panel closes without animation, and a retry dialog, if any, is dismissed.
        if (guestChatView.visible) {
            guestChatView.hide(false);
        }
        if (retryDialog != null) {
            retryDialog.dismiss();
        }
    }

    // ---- overlay panels ----------------------------------------------------------------------

    public void showOverlay(OverlayType type, int arg) {
        // Example: OverlayType.STAMP_SETTING has ordinal 4, which selects PanelType.STAMP_SETTING.
        showPanel(PanelType.values()[type.ordinal()], arg);
    }

    /** Shows one overlay panel in a bottom sheet; arg is the title of the premium appeal. */
    public void showPanel(PanelType type, int arg) {
        if (overlayDialog != null) {
            // The dismiss listener is removed first, so closing a replaced sheet does not run
            // PlayerDialogDismissListener.
            overlayDialog.setOnDismissListener(null);
            overlayDialog.dismiss();
            overlayDialog = null;
        }
        View content;
        switch (type) {
            case PREMIUM_APPEAL:
                premiumAppealView = new PremiumAppealView(this);
                // 0 keeps the default title of the premium appeal.
                if (arg != 0) {
                    premiumAppealView.titleView.setText(arg);
                }
                content = premiumAppealView;
                break;
            case CHAT_OPTION:
                chatOptionView = new ChatOptionView(this);
                // The chat options are built fresh for the current page each time.
                chatOptionView.setMoviePlayPage(moviePlayPage);
                chatOptionView.refreshOptions();
                content = chatOptionView;
                break;
            case YELL_CHARGE:
                yellChargeView = new YellChargeView(this, null);
                content = yellChargeView;
                break;
            case STAMP_SETTING:
                if (stampSettingView == null) {
                    stampSettingView = new StampSettingView(this);
                }
                // The reused stamp view may still belong to the previous sheet, and a view can
                // have only one parent.
                ViewUtil.removeFromParent(stampSettingView);
                stampSettingView.show();
                content = stampSettingView;
                break;
            default:
                // NONE returns before panelType or the sheet change, and no new sheet is shown.
                return;
        }
        panelType = type;
        overlayDialog = new BottomSheetDialog(this);
        overlayDialog.setContentView(content);
        overlayDialog.setOnDismissListener(new PlayerDialogDismissListener(this));
        overlayDialog.show();
        // Example: the chat option panel on a movie is tracked as "movie_chat_option" with the
        // identify id as args.
        analyticsTracker.getValue().trackActivity(this, getScreenName() + "_" + type.name().toLowerCase(), getScreenArgs());
    }

    public void showPremiumAppeal(int titleRes) {
        showPanel(PanelType.PREMIUM_APPEAL, titleRes);
    }

    public void hideOverlay() {
        if (overlayDialog != null) {
            overlayDialog.dismiss();
            overlayDialog = null;
        }
    }

    public void closeOverlayPanel() {
        hideOverlay();
        if (alertBar != null) {
            alertBar.dismiss();
        }
    }

    /** Opens the purchase of what the page requires (ticket or membership). */
    public void openPurchasePage() {
        if (moviePlayPage == null) {
            return;
        }
        // Pay-per-view shows the ticket dialog, subscription shows the membership permission, and
        // anything else opens the premium appeal.
        MoviePlayPagePermission permission = moviePlayPage.getPermission();
        if (permission instanceof MoviePlayPagePermission.Ppv) {
            PlayPermissionDialog.INSTANCE.showDialog(this, ((MoviePlayPagePermission.Ppv) permission).getMoviePpvEvent());
        } else if (permission instanceof MoviePlayPagePermission.Subs) {
            PlayPermissionDialog.INSTANCE.showPermission(this, (MoviePlayPagePermission.Subs) permission);
        } else {
            ImageUtil.openPremiumAppeal(this);
        }
    }

    public void hideMembershipDialog() {
        // Reference is dropped after dismissing so a later bar can be created.
        if (resumeMembershipDialog != null) {
            resumeMembershipDialog.dismiss();
            resumeMembershipDialog = null;
        }
    }

    /**
     * The static helpers do nothing when called with another activity, so shared views can call
     * them from any screen.
     */
    public static void hideOverlay(Activity activity) {
        if (activity instanceof VideoPlayerActivity) {
            ((VideoPlayerActivity) activity).hideOverlay();
        }
    }

    public static void hideOption(Activity activity) {
        hideOverlay(activity);
    }

    public static void closeYellCharge(Activity activity) {
        hideOverlay(activity);
    }

    /** After a purchase in the charge panel the panel closes and the yell selector opens again. */
    public static void handleChargeDialogClick(Activity activity) {
        // Closes the charge sheet and reopens the yell selector in the keyboard area.
        if (activity instanceof VideoPlayerActivity) {
            VideoPlayerActivity playerActivity = (VideoPlayerActivity) activity;
            playerActivity.hideOverlay();
            playerActivity.updateChatState(true, false);
        }
    }

    public static void openStampSetting(Activity activity) {
        if (activity instanceof VideoPlayerActivity) {
            ((VideoPlayerActivity) activity).showOverlay(OverlayType.STAMP_SETTING, 0);
        }
    }

    /** Shows the information sheet of a stamp group (stamps, how to get them). */
    public static void openStampGroup(Activity activity, long groupId) {
        if (!(activity instanceof VideoPlayerActivity)) {
            return;
        }
        VideoPlayerActivity playerActivity = (VideoPlayerActivity) activity;
        // Without a movie there is no identify id for the sheet, so nothing opens.
        Movie current = playerActivity.getMovie2();
        if (current == null) {
            return;
        }
        StampGroupInfoFragment fragment = new StampGroupInfoFragment();
        Bundle args = new Bundle();
        args.putLong("stamp_group_id", groupId);
        args.putString("movie_id", current.getIdentifyId());
        fragment.setArguments(args);
        fragment.show(playerActivity.getSupportFragmentManager(), StampGroupInfoFragment.OBSERVER_TAG);
    }

    public static void setControllerEnabled(Activity activity, boolean enabled) {
        // Enables or disables the controller of the current player view.
        if (activity instanceof VideoPlayerActivity) {
            ((VideoPlayerActivity) activity).playerView.controllerView.setEnabledController(enabled);
        }
    }

    public static void setAutoRotate(Activity activity, boolean enabled) {
        if (activity instanceof VideoPlayerActivity) {
            AutoRotateListener listener = ((VideoPlayerActivity) activity).autoRotateListener;
            if (listener == null) {
                return;
            }
            // Enabling only takes effect where orientation can be detected; otherwise the listener
            // is disabled.
            if (enabled && listener.canDetectOrientation()) {
                listener.enable();
            } else {
                listener.disable();
            }
        }
    }

    public static void setPlayingState(Activity activity, boolean playing) {
        if (activity instanceof VideoPlayerActivity) {
            VideoPlayerView view = ((VideoPlayerActivity) activity).playerView;
            if (playing) {
                view.play();
            } else {
                view.pause();
            }
        }
    }

    /** Starts playback once the tabs are built, if the player is not set up yet. */
    public static void launch(Activity activity) {
        if (activity instanceof VideoPlayerActivity) {
            VideoPlayerActivity playerActivity = (VideoPlayerActivity) activity;
            // Builds the player only once a page exists and none is built yet.
            if (playerActivity.videoPlayer == null && playerActivity.moviePlayPage != null) {
                playerActivity.setupPlayer();
            }
        }
    }

    public static boolean isUserMuted(Activity activity, long userId) {
        if (activity instanceof VideoPlayerActivity) {
            MoviePlayPage page = ((VideoPlayerActivity) activity).moviePlayPage;
            // A user is muted when the page's blacklist contains the id; without a page nobody is.
            return page != null && page.getBlacklistIds().contains(userId);
        }
        return false;
    }

    /** Shows a poll (from a chat row), or the poll history when no poll is given. */
    public static void showPollDisplay(Activity activity, Poll poll) {
        if (!(activity instanceof VideoPlayerActivity)) {
            return;
        }
        VideoPlayerActivity playerActivity = (VideoPlayerActivity) activity;
        // Without a poll, the poll history opens for the current page, with its video permission;
        // without a page nothing happens.
        if (poll == null) {
            MoviePlayPage page = playerActivity.moviePlayPage;
            app.chat.model.VideoItem item = page == null ? null : app.movie.mapper.MovieMapper.toKotlinMovie(page);
            if (item != null) {
                playerActivity.pollHistoryLauncher.launch(new app.poll.history2.PollHistorySetupData(item, page.getPermission().getHasVideoPermission(), null));
            }
            return;
        }
        Movie current = playerActivity.getMovie2();
        if (current == null) {
            // Before any movie is known the poll waits in pendingPoll; updateViews calls back here
            // once a page is stored.
            playerActivity.pendingPoll = poll;
            return;
        }
        Fragment fragment = playerActivity.activityLauncher.getValue().createFragment(current.getIdentifyId());
        // The poll fragment replaces the keyboard area and is put on the back stack, so going back
        // restores the keyboard area.
        playerActivity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.video_player_keyboard_area, fragment, "poll")
                .addToBackStack("poll")
                .commit();
    }

    public static void startForPoll(Activity activity, Poll poll) {
        // Same behaviour as showPollDisplay, including the history when poll is null.
        showPollDisplay(activity, poll);
    }

    /** Sets the side padding of a tab row (-1 = the standard side padding) and keeps the rest. */
    public static void setRowPadding(View view, int verticalPadding, int horizontalPadding) {
        // Example: (view, -1, 24) keeps the current top and bottom and sets both sides to 24;
        // (view, 8, -1) sets top and bottom to 8 and both sides to the standard padding.
        int side = horizontalPadding < 0
                ? view.getResources().getDimensionPixelSize(R.dimen.left_right_padding) : horizontalPadding;
        int top = verticalPadding < 0 ? view.getPaddingTop() : verticalPadding;
        int bottom = verticalPadding < 0 ? view.getPaddingBottom() : verticalPadding;
        view.setPadding(side, top, side, bottom);
    }

    // ---- chat input --------------------------------------------------------------------------

    public KeyboardAreaFragment getKeyboardArea() {
        // Null when the container holds something else, such as the poll fragment.
        Fragment fragment = AppExtensionsKt.safeFindFragmentById(getSupportFragmentManager(), R.id.video_player_keyboard_area);
        return fragment instanceof KeyboardAreaFragment ? (KeyboardAreaFragment) fragment : null;
    }

    public KeyboardAreaFragment getKeyboardFragment() {
        return getKeyboardArea();
    }

    /**
     * Scans the pages of the tab pager; null when no tabs exist or no page is a chat fragment.
     */
    public VideoChatFragment getChatFragment() {
        if (viewPager == null || viewPager.getAdapter() == null) {
            return null;
        }
        for (int i = 0; i < viewPager.getFragmentCount(); i++) {
            Fragment fragment = viewPager.getFragmentAt(i);
            if (fragment instanceof VideoChatFragment) {
                return (VideoChatFragment) fragment;
            }
        }
        return null;
    }

    /** The input blocks touches while the page gives no chat permission. */
    public boolean isTouchBlocked() {
        // Without a page the input is blocked as well.
        return moviePlayPage == null || !moviePlayPage.getPermission().getHasChatPermission();
    }

    public void setSendEnabled(boolean enabled) {
        searchButton.setEnabled(enabled);
        // The text color follows the enabled state.
        searchButton.setTextColor(getResources().getColor(enabled ? R.color.input_button_enabled_text : R.color.input_button_disabled_text));
    }

    /**
     * With enabled false the selectors close; otherwise stampMode picks the stamp or the yell
     * selector.
     */
    public void updateChatState(boolean enabled, boolean stampMode) {
        // Closing hides the yell description right away, even when the keyboard area is missing.
        if (!enabled) {
            inputDescription.setVisibility(View.GONE);
        }
        KeyboardAreaFragment fragment = getKeyboardArea();
        Movie current = getMovie2();
        if (fragment == null || current == null) {
            return;
        }
        // The keyboard area gets the current movie before a selector opens, so stamps and yells
        // match it.
        FragmentMovieBinder.bindMovieToFragment(fragment, current);
        if (enabled && stampMode) {
            fragment.showStampSelector();
        } else if (enabled) {
            fragment.showYellSelector();
        } else if (fragment.isKeyboardVisible()) {
            fragment.clearState();
        }
    }

    /** Shows the soft keyboard for the text and closes the selectors. */
    public void dismissKeyboard() {
        DeviceUtils.showKeyboard(inputText);
        // Closes any selector, so stamp or yell input gives way to typing.
        updateChatState(false, false);
    }

    /** The guest chat button is highlighted while the phrase panel is shown. */
    public void setGuestChatVisible(GuestChatView view, boolean visible) {
        guestChatButton.setSelected(visible);
        // The button is tinted with the accent color while the panel is open.
        guestChatButton.setColorFilter(getResources().getColor(visible ? R.color.accent_btn : R.color.font_first));
    }

    public void sendFixedPhrase(String text, YellItem yell, FixedPhrasesItem phrase) {
        // The panel closes before the checks, so it closes even when nothing is sent.
        guestChatView.hide(true);
        Movie current = getMovie2();
        if (current == null || phrase == null) {
            return;
        }
        // Only the phrase id is posted; a success needs no UI change, and a failure goes to
        // showError.
        new MovieChatController(this).postFixedPhrase(current, phrase.getId(), new AsyncCallback<Item>(new Item[0]) {
            @Override
            public void onSuccess(Item item) {
            }

            @Override
            public void onError(FenronorErrorException e) {
                showError(e);
            }
        });
    }

    public void sendYell(String text, YellItem yell) {
        viewModel.getValue().sendMessageWithYell(text, yell);
    }

    public void sendText(String text) {
        // Text only; a null content from the factory sends nothing.
        MessageContent content = PlayItemFactory.buildPlayItem(getMovie2(), text, null, null, null);
        if (content != null) {
            viewModel.getValue().sendMessage(content);
        }
    }

    public void clearYellInput() {
        yellItem = null;
        pendingComment = null;
        yellLayout.setVisibility(View.GONE);
        searchButton.setText(R.string.send);
        inputText.setHint(R.string.chat_hint);
        // Send stays enabled only when text remains once the yell is gone.
        setSendEnabled(!TextUtils.isEmpty(inputText.getEditableText().toString()));
        // Runs updateViews so the guest chat and yell buttons, hidden while a yell was selected,
        // come back.
        updateViews();
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped before any action.
        if (ViewUtil.isRapidClick(v)) {
            return;
        }
        int id = v.getId();
        if (id == R.id.video_player_input_send) {
            // Without play access the click stops here; SendClickAction repeats it once access is
            // granted.
            if (!PlayAccessGate.requestPlayAccess(this, getMovie2(), new PremiumAppealTitleAction(this), new SendClickAction(this))) {
                return;
            }
            String text = inputText.getEditableText().toString();
            // A yell is sent even with empty text; plain text must contain more than spaces.
            if (yellItem != null) {
                sendYell(text, yellItem);
            } else if (!TextUtils.isEmpty(text.trim())) {
                sendText(text);
            } else {
                // Blank text without a yell sends nothing and keeps the input.
                return;
            }
            // The input and the yell state are cleared only after a message was handed on.
            inputText.setText("");
            clearYellInput();
        } else if (id == R.id.video_player_stamp) {
            if (!PlayAccessGate.requestPlayAccess(this, getMovie2(), new PremiumAppealTitleAction(this), new ControlButtonClickAction(this))) {
                return;
            }
            KeyboardAreaFragment fragment = getKeyboardArea();
            // Tapping the stamp button while its selector is open closes it and returns to typing.
            if (fragment != null && fragment.isStampSelectorShown()) {
                dismissKeyboard();
            } else {
                updateChatState(true, true);
            }
        } else if (id == R.id.video_player_yell) {
            if (!PlayAccessGate.requestPlayAccess(this, getMovie2(), new PremiumAppealTitleAction(this), new SettingsButtonClickAction(this))) {
                return;
            }
            KeyboardAreaFragment fragment = getKeyboardArea();
            // Tapping the yell button while its selector is open closes it and returns to typing.
            if (fragment != null && fragment.isYellSelectorShown()) {
                dismissKeyboard();
            } else {
                updateChatState(true, false);
            }
        } else if (id == R.id.video_player_guest_chat) {
            if (guestChatView.visible) {
                guestChatView.hide(true);
            } else {
                guestChatView.show(true);
            }
        } else if (id == R.id.video_player_option) {
            showPanel(PanelType.CHAT_OPTION, 0);
        } else if (id == R.id.video_player_input_yell_close) {
            clearYellInput();
        } else if (id == R.id.video_player_capture_close) {
            // Closing the capture is posted through ActivityBackRunnable rather than handled
            // inline.
            handler.post(new ActivityBackRunnable(this));
        }
    }

    /** Sends the input again once play access was granted. */
    public static final class SendClickAction implements kotlin.jvm.functions.Function0<kotlin.Unit> {
        public final VideoPlayerActivity activity;

        public SendClickAction(VideoPlayerActivity activity) {
            this.activity = activity;
        }

        @Override
        public kotlin.Unit invoke() {
            // callOnClick runs the whole send path again, including the rapid-click check and the
            // access gate.
            activity.searchButton.callOnClick();
            return kotlin.Unit.INSTANCE;
        }
    }

    @Override
    public void onStampSelected(Stamp stamp) {
        // Stamps are sent at once, with no text.
        MessageContent content = PlayItemFactory.buildPlayItem(getMovie2(), null, stamp, null, null);
        if (content != null) {
            viewModel.getValue().sendMessage(content);
        }
    }

    @Override
    public void onYellSelected(YellDetail detail) {
        // The chosen yell replaces the send action until clearYellInput.
        yellItem = CoroutineUtils.toYellItem(detail);
        guestChatView.hide(false);
        yellLayout.setVisibility(View.VISIBLE);
        ImageUtil.loadImage(yellIcon, yellItem.getImageUrl(), 0);
        yellText.setText(CoroutineUtils.formatCount(yellItem.getYells()) + getString(R.string.yell)
                + " (" + CoroutineUtils.formatCount(yellItem.getPoints()) + getString(R.string.consume_point) + ")");
        inputText.setHint(R.string.input_yell_message);
        searchButton.setText(R.string.send_yell);
        // The typed text is kept in pendingComment before the keyboard selectors change.
        pendingComment = inputText.getEditableText().toString();
        // Send is enabled even with empty text, since a yell can be sent alone.
        setSendEnabled(true);
        dismissKeyboard();
    }

    /** Closing the yell selector for lack of points opens the charge panel. */
    @Override
    public void onSelectorClosed() {
        // Posted so the selector closes before ChannelChangeAction runs.
        handler.post(new ChannelChangeAction(this));
    }

    @Override
    public void setInputHint(boolean isSelected, String yellText) {
        // The description shows only while a yell is selected in the selector.
        inputDescription.setVisibility(isSelected ? View.VISIBLE : View.GONE);
        inputDescription.setText(yellText);
    }

    @Override
    public void onKeyboardShown() {
        // The player controls hide whenever the keyboard opens.
        hideControls();
    }

    @Override
    public void onKeyboardHidden() {
    }

    /** Tells the fragments that are not on screen that they are paused. */
    public void notifyFragmentsPause() {
        // The page on screen is skipped; all other BaseFragments in the manager, including ones
        // not in the pager, are marked paused.
        Fragment current = viewPager != null ? viewPager.getFragmentAt(viewPager.getCurrentItem()) : null;
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof BaseFragment && fragment != current) {
                ((BaseFragment) fragment).markPaused();
            }
        }
    }
}
