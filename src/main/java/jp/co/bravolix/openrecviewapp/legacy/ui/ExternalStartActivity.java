/*
 * Receives deep links and other external launches, hands each one to the right screen or to an
 * injected router, and closes itself afterwards. onCreate skips recreated instances and the case
 * where the injected Enabled check is on, stops an active pinned video, then routes by URI host or
 * a query flag. start() is the shared dispatcher. It turns a URI, or a set of intent extras, into
 * a host keyword, an id and parameters, then opens the matching screen. The static Koin-backed
 * Lazy fields are resolved on first getValue() and shared by onCreate and the static start().
 */
package jp.co.bravolix.openrecviewapp.legacy.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.libraries.cast.companionlibrary.utils.Utils;

import app.account.AnalyticsUtil;
import app.account.CastLauncher;
import app.account.DebugLog;
import app.account.ErrorDialogs;
import app.account.MessengerLauncher;
import app.chat.model.MovieParams;
import app.domain.Enabled;
import app.endpoints.VideoPrefs;
import app.legacy.navigation.LegacyBaseActivity;
import app.network.cache.GameCache;
import app.network.cache.MovieCache;
import app.network.cache.UserCache;
import app.nav.AdPermissionHandler;
import app.nav.ExitRouter;
import app.nav.InfoRouter;
import app.nav.LifecycleRouter;
import app.nav.MainRouter;
import app.nav.MessageRouter;
import app.nav.ProfileRouter;
import app.nav.StateRouter;
import app.playlist2.PlaylistSummary;
import app.player.exo.PlaybackPositionStore;
import app.strings.StringHelper;
import app.video.pin.PlaybackController;

import jp.co.bravolix.openrecviewapp.legacy.network.model.Game;
import jp.co.bravolix.openrecviewapp.legacy.network.model.Movie;
import jp.co.bravolix.openrecviewapp.legacy.network.model.User;
import jp.co.bravolix.openrecviewapp.legacy.ui.game.GameDetailActivity;
import jp.co.bravolix.openrecviewapp.legacy.ui.login.LoginActivity;
import jp.co.bravolix.openrecviewapp.legacy.ui.user.ProfileSettingActivity;
import jp.co.bravolix.openrecviewapp.legacy.ui.user.UserDetailActivity;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivity;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.pin.VideoPinChatInputActivity;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.pin.VideoPinControllerService;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.setting.NgWordSettingActivity;

import kotlin.Lazy;

import org.json.JSONObject;
import org.koin.java.KoinJavaComponent;

public class ExternalStartActivity extends LegacyBaseActivity {
    private static final String TAG = "ExternalStartActivity";
    /**
     * Koin resolves each of these lazily on first getValue(). The field names do not follow the
     * injected types, so check the type before changing a call; for example, castLauncher calls
     * ProfileRouter.openProfile.
     */
    public static Lazy<AdPermissionHandler> webLinkLauncher = KoinJavaComponent.inject(AdPermissionHandler.class);
    public static Lazy<MainRouter> intentRouter = KoinJavaComponent.inject(MainRouter.class);
    public static Lazy<ProfileRouter> castLauncher = KoinJavaComponent.inject(ProfileRouter.class);
    public static Lazy<ExitRouter> loginLauncher = KoinJavaComponent.inject(ExitRouter.class);
    public static Lazy<Enabled> authChecker = KoinJavaComponent.inject(Enabled.class);
    public static Lazy<StateRouter> movieUploadLauncher = KoinJavaComponent.inject(StateRouter.class);
    public static Lazy<MessageRouter> playlistLauncher = KoinJavaComponent.inject(MessageRouter.class);
    public static Lazy<LifecycleRouter> melvaRoLauncher = KoinJavaComponent.inject(LifecycleRouter.class);
    public static Lazy<InfoRouter> feedLauncher = KoinJavaComponent.inject(InfoRouter.class);

    /**
     * Left empty, so this pass-through screen reports no screen view of its own.
     */
    @Override
    public void trackScreenView() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null bundle means the activity is being recreated after its first launch already
        // dispatched, so it only closes instead of routing the same intent again.
        if (savedInstanceState != null) {
            finish();
            return;
        }
        // When the injected Enabled check reports true, ExitRouter.finishScreen takes over. This
        // method returns before the finish() at the end, so closing the screen is left to that
        // router.
        if (authChecker.getValue().isEnabled()) {
            loginLauncher.getValue().finishScreen(this);
            return;
        }
        // A still-active pinned playback controller is stopped before any new screen opens.
        if (PlaybackController.getInstance().isActive()) {
            VideoPinControllerService.stopPip();
        }
        Intent intent = getIntent();
        Uri uri = intent.getData();
        if (uri != null) {
            DebugLog.trace(TAG, StringHelper.newBuilderFrom("onCreate uri: ").append(uri.toString()).toString());
            // Links on this one web host are logged as a charge-success analytics event with their
            // path, then passed whole to AdPermissionHandler.canOpen.
            if ("www.fenronor.tv".equals(uri.getHost())) {
                AnalyticsUtil.sendEventWithParam("yell_charge_succeed", "path", uri.getPath());
                webLinkLauncher.getValue().canOpen(this, uri.toString());
            } else if ("1".equals(uri.getQueryParameter("fcf"))) {
                start(this, getIntent());
            } else {
                // Other URIs, and intents with no data at all, are flagged as external and handed
                // to MainRouter.startIntent.
                intent.putExtra("extra_is_external", true);
                intentRouter.getValue().startIntent(this, intent);
            }
        } else {
            intent.putExtra("extra_is_external", true);
            intentRouter.getValue().startIntent(this, intent);
        }
        // Every branch that gets this far closes the activity, so it never stays on the back stack
        // after dispatch.
        finish();
    }

    /**
     * The install-referrer broadcast carries nothing this screen uses; its arrival is only logged.
     */
    public static void onInstalled() {
        DebugLog.trace(TAG, "onInstalled");
    }

    /**
     * Takes the host, id and parameters from one of three sources, checked in order: URI data,
     * then an extra_host extra, then cast media info (a media bundle or flat key_media_info_*
     * extras). An extra_link extra short-circuits to an error dialog. Returns true only when a
     * switch case breaks rather than returns.
     */
    public static boolean start(Activity activity, Intent intent) {
        try {
            Uri uri = intent.getData();
            String host;
            long id;
            String from = null;
            String url = null;
            String loginBy = null;
            String focus = null;
            String secretCode = null;
            String identifyId = null;
            String captureId = null;
            String seekTo = null;
            // Only the media-info branch overrides these defaults. URI and extra_host launches
            // always play at rate 1.0, not DVR, and with no playlist.
            float playbackRate = 1.0f;
            boolean fromMediaInfo = false;
            boolean isDvr = false;
            PlaylistSummary playlistSummary = null;
            if (uri != null) {
                host = uri.getHost();
                identifyId = uri.getQueryParameter("identify_id");
                secretCode = uri.getQueryParameter("secret_key");
                String idText = uri.getQueryParameter("id");
                loginBy = uri.getQueryParameter("login_by");
                url = uri.getQueryParameter("url");
                seekTo = uri.getQueryParameter("seek_to");
                focus = uri.getQueryParameter("focus");
                from = uri.getQueryParameter("from");
                id = 0L;
                try {
                    // A missing or non-numeric id throws here: id=abc fails, and a URI with no id
                    // passes null. The exception is swallowed and id stays 0.
                    id = Long.parseLong(idText);
                } catch (Exception e) {
                }
            } else if (intent.hasExtra("extra_link")) {
                // An extra_link intent only shows its text through ErrorDialogs.showDialog and
                // counts as handled.
                ErrorDialogs.showDialog(activity, intent.getStringExtra("extra_link"));
                return true;
            } else if (intent.hasExtra("extra_host")) {
                host = intent.getStringExtra("extra_host");
                id = intent.getLongExtra("id", 0L);
            } else if (intent.hasExtra("media") || intent.hasExtra("key_media_info_movie_id")) {
                long movieId;
                if (intent.hasExtra("media")) {
                    // Cast media info keeps its ids in the custom JSON. getLong and getString
                    // throw if the movie id or identify id key is absent, which ends in the outer
                    // catch and returns false. The secret key and capture id are optional.
                    JSONObject customData = Utils.bundleToMediaInfo(intent.getBundleExtra("media")).getCustomData();
                    movieId = customData.getLong("key_media_info_movie_id");
                    identifyId = customData.getString("key_media_info_movie_identify_id");
                    secretCode = customData.has("key_media_info_secret_key") ? customData.getString("key_media_info_secret_key") : null;
                    if (customData.has("key_media_info_capture_id")) {
                        captureId = customData.getString("key_media_info_capture_id");
                    } else {
                        captureId = null;
                    }
                } else if (intent.hasExtra("key_media_info_movie_id")) {
                    movieId = intent.getLongExtra("key_media_info_movie_id", 0L);
                    identifyId = intent.getStringExtra("key_media_info_movie_identify_id");
                    secretCode = intent.getStringExtra("key_media_info_secret_key");
                    playbackRate = intent.getFloatExtra("key_media_info_playback_rate", 1.0f);
                    captureId = intent.getStringExtra("key_media_info_capture_id");
                    isDvr = intent.getBooleanExtra("key_media_info_is_dvr", false);
                    playlistSummary = (PlaylistSummary) intent.getSerializableExtra("key_media_info_playlist_summary");
                } else {
                    movieId = 0L;
                }
                // Needs either a positive movie id or a non-empty capture id. For example, movie
                // id 0 with capture id "" returns false before any screen opens.
                if (movieId <= 0L && TextUtils.isEmpty(captureId)) {
                    return false;
                }
                // Media-info launches are always treated as the "movie" host.
                host = "movie";
                id = movieId;
                fromMediaInfo = true;
            } else {
                return false;
            }
            // A URI without a host arrives here with host null. A switch on a null String throws,
            // so it is rejected first.
            if (host == null) {
                return false;
            }
            // The secret key is masked in the trace, so only its presence shows.
            DebugLog.trace(TAG, "onCreate host: " + host + ", id: " + id + ", s: " + (secretCode == null ? null : "****")
                    + ", identifyId: " + identifyId + ", seekTo: " + seekTo + ", url: " + url);
            // Several cases open something and still return false; only the cases that break yield
            // true.
            switch (host) {
                case "movie_upload":
                    movieUploadLauncher.getValue().openUploadManager(activity, true);
                    return false;
                case "tag":
                    intentRouter.getValue().openLink(activity, identifyId);
                    return false;
                case "capture": {
                    Movie movie = new Movie();
                    movie.setCaptureId(identifyId);
                    if (seekTo != null) {
                        try {
                            // seek_to is given in seconds and stored in milliseconds, so
                            // seek_to=90 saves 90000 for this capture. A non-numeric value skips
                            // the seek silently.
                            PlaybackPositionStore.savePosition(movie, Long.valueOf(seekTo) * 1000L);
                        } catch (Exception e) {
                        }
                    }
                    VideoPlayerActivity.Params videoPlayerParams = new VideoPlayerActivity.Params(movie);
                    videoPlayerParams.fromMediaInfo = fromMediaInfo;
                    videoPlayerParams.playbackRate = playbackRate;
                    videoPlayerParams.from = from;
                    videoPlayerParams.playlistSummary = playlistSummary;
                    videoPlayerParams.launch(activity);
                    break;
                }
                case "movie":
                case "live": {
                    // Only "movie" honours seek_to; "live" ignores it. The position is keyed by
                    // movie id, so id 42 with seek_to=15 stores 42 -> 15000.
                    if ("movie".equals(host) && seekTo != null) {
                        Long seekToSeconds;
                        try {
                            seekToSeconds = Long.valueOf(seekTo);
                        } catch (Exception e) {
                            seekToSeconds = null;
                        }
                        if (seekToSeconds != null) {
                            PlaybackPositionStore.getInstance().positionsById.put(id, seekToSeconds * 1000L);
                        }
                    }
                    // A cached movie is reused so the player starts with known details. Its ids
                    // and secret key are always overwritten from the launch, even with null.
                    Movie movie = MovieCache.getInstance().getMovie(id);
                    if (movie == null) {
                        movie = new Movie();
                    }
                    movie.setMovieId(id);
                    movie.setCaptureId(captureId);
                    movie.setSecretKey(secretCode);
                    movie.setIdentifyId(identifyId);
                    VideoPlayerActivity.Params videoPlayerParams = new VideoPlayerActivity.Params(movie);
                    videoPlayerParams.fromMediaInfo = fromMediaInfo;
                    videoPlayerParams.playbackRate = playbackRate;
                    videoPlayerParams.from = from;
                    videoPlayerParams.isDvr = isDvr;
                    videoPlayerParams.playlistSummary = playlistSummary;
                    videoPlayerParams.launch(activity);
                    break;
                }
                case "cas": {
                    // For "cas" the seek stays in seconds and is passed with the secret key in
                    // MovieParams. A missing or non-numeric value becomes null.
                    Long seekToSeconds;
                    if (seekTo != null) {
                        try {
                            seekToSeconds = Long.valueOf(seekTo);
                        } catch (Exception e) {
                            seekToSeconds = null;
                        }
                    } else {
                        seekToSeconds = null;
                    }
                    MovieParams param = new MovieParams(seekToSeconds, secretCode);
                    castLauncher.getValue().openProfile(activity, identifyId, param);
                    break;
                }
                case "team":
                case "user": {
                    // An uncached user gets a fresh User carrying only the id. In both cases the
                    // identify id from the launch is set.
                    User user = UserCache.getInstance().getUser(id);
                    if (user == null) {
                        user = new User();
                        user.setUserId(id);
                    }
                    user.setIdentifyId(identifyId);
                    // The tab depends on whether VideoPrefs has a bitrate entry for this user id:
                    // no entry gives tab 1, otherwise tab 0.
                    int tabSelect = !VideoPrefs.hasBitrate(user.getUserId()) ? 1 : 0;
                    Intent userIntent = new Intent(activity, UserDetailActivity.class);
                    userIntent.putExtra("extra_user", user);
                    userIntent.putExtra("extra_tab_select", tabSelect);
                    userIntent.putExtra("extra_disabled_team", false);
                    activity.startActivity(userIntent, null);
                    break;
                }
                case "game": {
                    Game game = GameCache.getInstance().get(id);
                    if (game == null) {
                        game = new Game();
                        game.setGameId(id);
                    }
                    game.setIdentifyId(identifyId);
                    GameDetailActivity.start(activity, game);
                    break;
                }
                case "authenticated":
                    feedLauncher.getValue().showLink(activity, url);
                    break;
                case "auth_login":
                    // When isAutoPlayEnabled is false, the LoginActivity flow runs for any
                    // login_by. Otherwise only the messenger value is handled, and anything else
                    // returns false.
                    if (!VideoPrefs.isAutoPlayEnabled()) {
                        LoginActivity.startLoginBy(loginBy);
                        break;
                    }
                    if ("fenronor_messenger".equals(loginBy)) {
                        MessengerLauncher.openMessengerLogin();
                        break;
                    }
                    return false;
                case "profile":
                    // Opens profile settings focused on the focus parameter only when
                    // isAutoPlayEnabled is true.
                    if (VideoPrefs.isAutoPlayEnabled()) {
                        ProfileSettingActivity.launchWithFocus(focus);
                        break;
                    }
                    return false;
                case "news":
                    feedLauncher.getValue().showRate(activity);
                    break;
                case "chat_rule_setting":
                    melvaRoLauncher.getValue().onPause(activity);
                    return false;
                case "ng_word_setting": {
                    Intent ngWordIntent = new Intent();
                    ngWordIntent.setClass(activity, NgWordSettingActivity.class);
                    activity.startActivity(ngWordIntent);
                    return false;
                }
                case "input_chat":
                    VideoPinChatInputActivity.startChat(id, identifyId);
                    return false;
                case "cast":
                    // Title and game id are read straight from the URI query, not from the fields
                    // parsed above.
                    CastLauncher.openCastRecorder(activity, uri.getQueryParameter("title"), uri.getQueryParameter("game_id"));
                    return false;
                case "playlist": {
                    // A missing id or channel_id becomes an empty string, not null, before
                    // reaching MessageRouter.openMessage. This id is the raw query text, not the
                    // parsed numeric id.
                    String playlistId = uri.getQueryParameter("id");
                    if (playlistId == null) {
                        playlistId = "";
                    }
                    String channelId = uri.getQueryParameter("channel_id");
                    if (channelId == null) {
                        channelId = "";
                    }
                    playlistLauncher.getValue().openMessage(activity, playlistId, channelId);
                    return false;
                }
                default:
                    // Unknown hosts open nothing and return false.
                    return false;
            }
            return true;
        } catch (Exception e) {
            // Any failure during parsing or launching is only traced, and the caller sees false.
            DebugLog.trace(TAG, "onCreate e:" + e);
            return false;
        }
    }
}
