/*
 * Plays one movie on a TV device. It fetches the movie's play page, checks that a quality is
 * playable, then hands the movie to TVVideoPlayerView while TVVideoControllerView shows buttons,
 * progress and the recommend row. loadMovie feeds setupPlayback, which may stop at the CERO
 * confirmation layout, fetches the next playlist item, starts the player and MediaSession, and
 * adds a ChatFragment for live or archived live movies. The player reports back through the
 * PlaybackListener callbacks, which update the session state, the controller and the next-movie
 * card. Remote keys go through onKeyDown, and the settings, login and dialog screens report back
 * through onActivityResult.
 */
package jp.co.bravolix.openrecviewapp.legacy.tv.ui.video;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.OnItemViewClickedListener;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;
import androidx.fragment.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import app.legacy.observer.AppContext;
import jp.co.bravolix.openrecviewapp.legacy.R;
import jp.co.bravolix.openrecviewapp.legacy.session.UserSession;
import jp.co.bravolix.openrecviewapp.legacy.util.Analytics;
import app.account.DeviceUtils;
import app.account.DisplayUtil;
import jp.co.bravolix.openrecviewapp.legacy.util.FadeAnimator;
import app.imageloader.ImageLoader;
import jp.co.bravolix.openrecviewapp.legacy.util.Logger;
import jp.co.bravolix.openrecviewapp.legacy.util.MovieRules;
import jp.co.bravolix.openrecviewapp.legacy.util.NumberFormatter;
import jp.co.bravolix.openrecviewapp.legacy.util.PremiumStore;
import jp.co.bravolix.openrecviewapp.legacy.util.ViewUtils;
import jp.co.bravolix.openrecviewapp.legacy.network.ApiError;
import jp.co.bravolix.openrecviewapp.legacy.network.api.ApiClient;
import jp.co.bravolix.openrecviewapp.legacy.network.api.FavoriteApi;
import jp.co.bravolix.openrecviewapp.legacy.network.api.MovieApi;
import jp.co.bravolix.openrecviewapp.legacy.network.api.PlayListApi;
import jp.co.bravolix.openrecviewapp.legacy.network.api.ViewerApi;
import jp.co.bravolix.openrecviewapp.legacy.network.callback.ApiCallback;
import jp.co.bravolix.openrecviewapp.legacy.network.model.FavoriteItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.Movie;
import jp.co.bravolix.openrecviewapp.legacy.network.model.MoviePlayPage;
import jp.co.bravolix.openrecviewapp.legacy.network.model.PlayListItem;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.BaseTvActivity;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.common.DetailController;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.common.DetailDescriptionPresenter;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.common.GroupPresenter;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.common.TVDialogActivity;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.setting.TVLoginActivity;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.player.ExoVideoView;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.player.QualityManager;

@TargetApi(21)
public class TVVideoPlayerActivity extends BaseTvActivity implements TVVideoPlayerView.PlaybackListener {
    /**
     * Log tag, also used when logging key events and view-log posts.
     */
    static final String TAG = TVVideoPlayerActivity.class.getSimpleName();
    /**
     * Identity of the movie being played, taken from the launch intent or the saved state and
     * passed to the play-page request; identifyId is also the key for the view log.
     */
    private long movieId;
    private String identifyId;
    private String secretKey;
    /**
     * Playlist of the current movie; 0 means none, and in that case it is filled from the fetched
     * play page so the next item can be looked up.
     */
    long playListId;
    /**
     * First item returned by the playlist request; when set, it is played automatically on
     * completion and shown as a card near the end.
     */
    private Movie nextMovie;
    private View curtainView;
    private View loadingView;
    private View ceroNgLayout;
    private FrameLayout chatContainer;
    private RelativeLayout chatContainerFullscreen;
    private View nextMovieLayout;
    private TextView nextMovieText;
    private ImageView nextMovieImage;
    /**
     * True while the player is scaled down to make room for the chat side panel; applyScreenSize
     * uses it to animate only on a real change.
     */
    private boolean smallScreen;
    /**
     * Last play page received; it stays null until the first successful fetch, and reload and
     * error handling use it to tell a first load from a refresh.
     */
    MoviePlayPage moviePlayPage;
    Movie movie;

    /**
     * Created lazily by initMediaSession once playback starts, and released in onDestroy.
     */
    MediaSession mediaSession;

    TVVideoPlayerView playerView;
    TVVideoControllerView controllerView;
    /**
     * Set once the view log has been posted, and saved with the instance state so a recreated
     * activity does not post it again.
     */
    private boolean sentViewLog;
    /**
     * When true, the DVR flag of every fetched movie is cleared before it is used; the value is
     * kept across recreation.
     */
    boolean isDvrUrlError;
    private MovieApi movieApi;
    private PlayListApi playListApi;
    private FavoriteApi favoriteApi;
    private ViewerApi viewerApi;
    private ApiClient trendingApi;
    private RecommendLoader recommendLoader;
    private long pendingSeekPosition = -1; // Position to seek to once the player is prepared
    /**
     * Set when a scrub away from the live edge swapped ULL for normal quality, so a later scrub
     * back near the edge can restore ULL; a manual quality choice clears it.
     */
    private boolean qualityChangePending = false;
    /**
     * Tells onPause that a settings screen is opening on top, so playback is not paused; onPause
     * resets it after each use.
     */
    private boolean launchingSettings;

    /**
     * Starts the player for a movie, expecting a result under request code 211; it does nothing
     * when either argument is null.
     */
    public static void launch(Activity context, Movie movie) {
        if (context == null || movie == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(context, TVVideoPlayerActivity.class);
        intent.putExtra("extra_movie", movie);
        context.startActivityForResult(intent, 211);
    }

    /**
     * Reads the movie ids from the intent, then lets saved state override them. It wires the
     * player, controller and recommend loader, and finally starts the first play-page fetch.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tv_video_player);

        Intent i = getIntent();
        final Movie movie = (Movie) i.getSerializableExtra("extra_movie");
        movieId = movie.getMovieId();
        identifyId = movie.getIdentifyId();
        secretKey = movie.getSecretKey();
        playListId = movie.getPlayListId();

        // A positive notification id means the launch came from a notification, which is cancelled
        // here so it leaves the tray.
        if (i.hasExtra("extra_notification_id")) {
            int notificationId = i.getIntExtra("extra_notification_id", 0);
            Logger.info(TAG, "notificationId:" + String.valueOf(notificationId));
            if (notificationId > 0) {
                NotificationManager manager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
                manager.cancel(notificationId);
            }
        }

        Analytics.track("tv_movie", "show", movie.idName());

        // Values restored after recreation take precedence over the intent's, so a movie switched
        // to later is kept together with its next movie and log flags.
        if (savedInstanceState != null) {
            movieId = savedInstanceState.getLong("key_movie_id");
            identifyId = savedInstanceState.getString("key_identify_id");
            secretKey = savedInstanceState.getString("key_secret_key");
            playListId = savedInstanceState.getLong("key_play_list_id");
            nextMovie = (Movie) savedInstanceState.getSerializable("key_next_movie");
            sentViewLog = savedInstanceState.getBoolean("key_is_send_view_log");
            isDvrUrlError = savedInstanceState.getBoolean("key_is_dvr_url_error");
        }

        playerView = (TVVideoPlayerView) findViewById(R.id.tv_video_player_view);
        playerView.setTVVideoListener(this);
        controllerView = (TVVideoControllerView) findViewById(R.id.tv_video_player_controller);
        controllerView.setListener(new TVVideoControllerView.ScrubListener() {
            // Seeks to the scrubbed position. For a premium user on a prepared DVR stream, it may
            // instead change quality: with a 600000 ms duration, releasing at 500000 leaves 100000
            // > 30000 behind the edge, so ULL is dropped and the seek waits for onTVVideoPrepared.
            // A later release within 30000 of the edge restores ULL.
            @Override public void onScrubStop(long position) {
                boolean isPlaying = playerView.prepared && playerView.videoView.playerPrepared;
                if (isPlaying && playerView.videoView.dvr) {
                    // Non-premium users on a DVR stream have no seeking at all: the scrub is
                    // dropped without a seek.
                    if (!PremiumStore.isPremium()) { return; }
                    long duration = controllerView.getDuration();
                    long durationSeekUll = 30000;
                    Movie current = TVVideoPlayerActivity.this.movie;
                    // Switch to normal quality when seeking away from the live edge
                    if (current.isPlayingUll() && duration - position > durationSeekUll) {
                        // The player re-prepares after setMovie, so the position is stored and
                        // applied in onTVVideoPrepared rather than sought now.
                        pendingSeekPosition = position;
                        qualityChangePending = true;
                        current.setCurrentQuality(current.getPrefNormalQuality());
                        TVVideoPlayerActivity.this.playerView.setMovie(current);
                        return;
                    }
                    // Switch back to ULL quality when seeking near the live edge
                    if (qualityChangePending && duration - position <= durationSeekUll) {
                        qualityChangePending = false;
                        current.setCurrentQuality(current.getPrefUllQuality());
                        TVVideoPlayerActivity.this.playerView.setMovie(current);
                        return;
                    }
                }
                TVVideoPlayerActivity.this.playerView.seekTo(position);
            }
        });
        // Hide controls immediately after initial layout pass
        controllerView.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        controllerView.getViewTreeObserver().removeOnPreDrawListener(this);
                        controllerView.hideControls(false);
                        animateNextMovie(false);
                        return true;
                    }
                });

        curtainView = findViewById(R.id.tv_video_player_curtain);
        loadingView = findViewById(R.id.tv_video_player_loading);
        // The chat side panel starts hidden; applyScreenSize slides it in when the player shrinks.
        chatContainer = (FrameLayout) findViewById(R.id.tv_video_player_chat_container);
        chatContainer.setVisibility(View.GONE);
        chatContainerFullscreen = (RelativeLayout) findViewById(R.id.tv_video_player_chat_container_fullscreen);
        nextMovieLayout = findViewById(R.id.tv_video_player_layout_next_movie);
        nextMovieText = (TextView) findViewById(R.id.tv_video_player_text_next_movie);
        nextMovieImage = (ImageView) findViewById(R.id.tv_video_player_image_next_movie);
        nextMovieLayout.setVisibility(View.GONE);

        movieApi = new MovieApi(this);
        playListApi = new PlayListApi(this);
        favoriteApi = new FavoriteApi(this);
        viewerApi = new ViewerApi(this);
        trendingApi = new ApiClient(this);

        // Create presenter for recommend
        DetailDescriptionPresenter detailsPresenter = new DetailDescriptionPresenter();
        detailsPresenter.compact = true;
        recommendLoader = new RecommendLoader(this, detailsPresenter, movieId);
        recommendLoader.onLoadedListener = new DetailController.OnLoadedListener() {
            @Override
            public final void onLoaded(ArrayList movies) {
                // Only set up the recommend row once
                if (movies == null || movies.size() <= 0 || getSupportFragmentManager().findFragmentById(R.id.tv_video_controller_recommend_container) != null) {
                    return;
                }
                androidx.leanback.widget.ArrayObjectAdapter adapter = new androidx.leanback.widget.ArrayObjectAdapter(new ListRowPresenter());
                HeaderItem r = new HeaderItem(getString(R.string.tv_trending_videos));
                adapter.add(new ListRow(r, recommendLoader));

                GroupPresenter presenter = new GroupPresenter();
                // Click listener for recommend
                presenter.setOnItemClickedListener(new OnItemViewClickedListener() {
                    @Override public void onItemClicked(Presenter.ViewHolder viewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Row row) {
                        if (item instanceof Movie) {
                            playNextMovie((Movie) item);
                        }
                    }
                });
                presenter.compact = true;
                presenter.setAdapter(adapter);

                // Show the recommend row
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.tv_video_controller_recommend_container, presenter)
                        .commitAllowingStateLoss();
            }
        };

        ceroNgLayout = findViewById(R.id.tv_video_player_confirm_cero_ng_layout);
        ceroNgLayout.setVisibility(View.GONE);
        // The first fetch; everything else in playback starts from its callback.
        loadMovie();
    }

    /**
     * Saves the fields that onCreate restores, so the same movie, playlist position and log flags
     * survive recreation.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong("key_movie_id", movieId);
        outState.putString("key_identify_id", identifyId);
        outState.putString("key_secret_key", secretKey);
        outState.putLong("key_play_list_id", playListId);
        outState.putSerializable("key_next_movie", nextMovie);
        outState.putBoolean("key_is_send_view_log", sentViewLog);
        outState.putBoolean("key_is_dvr_url_error", isDvrUrlError);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (playerView != null) {
            playerView.onResume();
        }
    }

    /**
     * While a movie is playing, or is a live show not started yet, the activity asks to keep
     * playing behind other activities. It pauses only if that request is refused and no settings
     * screen is opening; otherwise it releases the visible-behind request.
     */
    @Override
    public void onPause() {
        if (movie != null && (playerView.videoView.isPlaying() || movie.isLiveComingSoon())) {
            controllerView.hideControls(false);
            if (!launchingSettings && !requestVisibleBehind(true)) {
                playerView.pause();
            }
        } else {
            requestVisibleBehind(false);
        }
        launchingSettings = false;
        super.onPause();
    }

    @Override
    public boolean requestVisibleBehind(boolean requested) {
        // Some devices turn off visible-behind; the request then reports a refusal, so onPause
        // pauses the player.
        if (DeviceUtils.isVisibleBehindDisabled()) {
            return false;
        }
        return super.requestVisibleBehind(requested);
    }

    /**
     * Pauses once the system withdraws permission to keep playing behind another activity.
     */
    @Override
    public void onVisibleBehindCanceled() {
        playerView.pause();
        super.onVisibleBehindCanceled();
    }

    @Override
    public void onDestroy() {
        if (playerView != null) {
            playerView.onDestroy();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (mediaSession != null) {
                mediaSession.release();
            }
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 221: {
                if (UserSession.isLoggedIn()) {
                    getSupportFragmentManager().findFragmentById(R.id.tv_video_player_chat_container);
                    loadMovie();
                } else if (MovieRules.isLoginRequired(movie)) {
                    onBackPressed();
                }
            }
            break;
            case 241: {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    QualityManager.QualityOption selected = (QualityManager.QualityOption) data.getSerializableExtra("extra_selected");
                    QualityManager.QualityOption prev = movie.getCurrentQuality();

                    movie.setPrefQuality(selected);
                    controllerView.updateHdQuality(selected.isHd(), selected.ull);
                    playerView.setVideoQuality(selected);
                    // A quality chosen by hand replaces any quality switch made by scrubbing, so
                    // ULL is no longer restored automatically.
                    qualityChangePending = false;

                    // Show a message on setting low latency mode
                    if ((prev == null || !prev.ull) && selected.ull) {
                        showChatMessage(AppContext.getString(R.string.message_notify_selected_video_quality_low_latency));
                    }

                    // Show a message on setting high bitrate mode
                    if ((prev == null || !QualityManager.QualityOption.isHighBitrate(prev.bitrate)) && QualityManager.QualityOption.isHighBitrate(selected.bitrate)) {
                        showChatMessage(AppContext.getString(R.string.message_notify_selected_video_quality_high_bitrate));
                    }
                }
            }
            break;
            case 231: {
                if (resultCode == Activity.RESULT_OK) {
                    requestFavorite(false);
                }
            }
            break;
            case 261: {
                if (resultCode != Activity.RESULT_OK || data == null) {
                    break;
                }
                float playbackRate = data.getFloatExtra("extra_playback_rate", 1.0f);
                if (playbackRate != playerView.getPlaybackRate()) {
                    Analytics.track("tv_video_settings", "playback_rate",
                            String.valueOf(playbackRate));
                    // On a DVR stream close to its end, a rate above 1x is dropped back to 1x, yet
                    // the label and player still get the clamped value.
                    if (playbackRate > 1.0f && playerView.videoView.dvr && playerView.getVideoView().nearEnd) {
                        playbackRate = 1.0f;
                    }
                    controllerView.setPlaybackRateLabel(playbackRate);
                    playerView.setPlaybackRate(playbackRate);
                }
            }
            break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Logger.debug(TAG, "onKeyDown keyCode:" + keyCode + ", event:" + event);
        // While the age confirmation is shown, only the center key does anything; it records the
        // confirmation for all movies and restarts setupPlayback. Every key is consumed here.
        if (ViewUtils.isVisible(ceroNgLayout) && keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            if (movie != null) {
                Movie.setConfirmedCeroNG(true);
                setCeroNgVisible(false);
                setupPlayback();
            }
            return true;
        }

        // Any key press restarts the auto-hide timer so visible controls stay up while the user
        // navigates.
        if (controllerView.controlsVisible) {
            controllerView.scheduleAutoHide();
        }

        TVVideoControllerView.FocusedKey focused = controllerView.getFocusedKey();
        boolean seeking = keyCode == KeyEvent.KEYCODE_DPAD_CENTER && (focused == TVVideoControllerView.FocusedKey.FF || focused == TVVideoControllerView.FocusedKey.REW)
                || keyCode == KeyEvent.KEYCODE_MEDIA_REWIND
                || keyCode == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD;
        // Disable repeat except seek actions
        if (event.getRepeatCount() > 0 && !seeking) {
            return true;
        }
        // Show control first when pressed key
        if (keyCode != KeyEvent.KEYCODE_BACK && keyCode != KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE && !controllerView.controlsVisible) {
            controllerView.showControls();
            return true;
        }

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (controllerView.controlsVisible) {
                controllerView.hideControls(true);
                return true;
            }
        } else {
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_CENTER: {
                    if (!controllerView.controlsVisible) { break; }
                    switch (controllerView.getFocusedKey()) {
                        case PLAY: {
                            playerView.togglePlay();
                        } break;
                        case REW: {
                            controllerView.seekBackward(event.getRepeatCount());
                        } break;
                        case FF: {
                            controllerView.seekForward(event.getRepeatCount());
                        } break;
                        case SCREEN_SIZE: {
                            ChatFragment chatFragment = findFragment(R.id.tv_video_player_chat_container, ChatFragment.class);
                            // Cycles the layout: full screen goes to small, small goes to chat
                            // full screen, and chat full screen goes back to full screen. Nothing
                            // happens when there is no chat fragment.
                            if (chatFragment != null) {
                                if (!smallScreen && !chatFragment.fullscreen) {
                                    applyScreenSize(true, false);
                                } else if (chatFragment.fullscreen) {
                                    applyScreenSize(false, false);
                                } else {
                                    applyScreenSize(false, true);
                                }
                            }
                        } break;
                        case FAVORITE: {
                            if (!UserSession.isLoggedIn()) {
                                // Collapse the controller, and instantly navigates to the login page
                                controllerView.hideControls(true);
                                TVLoginActivity.start(this);
                                break;
                            }
                            // Showing dialog only on the cancel
                            if (movie.isFavorite()) {
                                TVDialogActivity.show(this, R.string.message_unregister_favorite);
                            } else {
                                requestFavorite(true);
                            }
                        } break;
                        case VIDEO_QUALITY: {
                            // The flag stops onPause from pausing the video while the quality
                            // screen is in front.
                            launchingSettings = true;
                            TVVideoQualitySettingActivity.start(playerView.getActivity(), playerView.movie);
                        } break;
                        case LOGIN: {
                            // Collapse the controller, and instantly navigates to the login page
                            controllerView.hideControls(true);
                            TVLoginActivity.start(this);
                        } break;
                        case PLAYBACK_RATE: {
                            launchingSettings = true;
                            TVVideoPlaybackRateSettingActivity.start(playerView.getActivity(), playerView.videoView.getPlaybackRate());
                        } break;
                        case ROTATION: {
                            Analytics.track("tv_video_settings", "rotation");
                            // Each press turns the video 90 degrees counter-clockwise from the
                            // movie's current orientation.
                            playerView.setVideoRotation(movie.getOrientation() - 90.0f);
                            break;
                        }
                    }
                    controllerView.scheduleAutoHide();
                } break;
                case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE: {
                    playerView.togglePlay();
                } break;
                case KeyEvent.KEYCODE_MEDIA_REWIND: {
                    controllerView.seekBackward(event.getRepeatCount());
                } break;
                case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD: {
                    controllerView.seekForward(event.getRepeatCount());
                } break;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Closes this player and opens a new one for the given movie from this activity, so the new
     * screen gets a fresh play-page fetch and state.
     */
    private void playNextMovie(Movie movie) {
        onBackPressed();
        launch(this, movie);
    }

    /**
     * Publishes the state to the MediaSession at 1x speed and the current position, then mirrors
     * it on the controller. The session must already exist, which setupPlayback's initMediaSession
     * ensures once playback starts.
     */
    private void updatePlaybackState(int state) {
        // Update the MediaSession state
        PlaybackState.Builder psb = new PlaybackState.Builder()
                .setActions(PlaybackState.ACTION_PLAY | PlaybackState.ACTION_PAUSE |
                        PlaybackState.ACTION_SKIP_TO_NEXT | PlaybackState.ACTION_SKIP_TO_PREVIOUS |
                        PlaybackState.ACTION_PLAY_FROM_MEDIA_ID | PlaybackState.ACTION_PLAY_FROM_SEARCH);
        psb.setState(state, playerView.getCurrentPosition(), 1);
        mediaSession.setPlaybackState(psb.build());
        controllerView.setPlaybackState(state);
    }

    /**
     * Builds the session only once; later calls keep the existing one, which onDestroy releases.
     */
    private void initMediaSession() {
        if (mediaSession == null) {
            mediaSession = new MediaSession(this, "FENRONOR.tv");
            mediaSession.setFlags(MediaSession.FLAG_HANDLES_MEDIA_BUTTONS
                    | MediaSession.FLAG_HANDLES_TRANSPORT_CONTROLS);
            mediaSession.setActive(true);
            setMediaController(new MediaController(this, mediaSession.getSessionToken()));
        }
    }

    /**
     * True when the player has not been prepared yet, or when a premium user is on a DVR stream of
     * a show currently on air. setupPlayback calls setMovie only in those cases, so reloads of an
     * already prepared stream otherwise just refresh the controller.
     */
    private boolean isPlaybackReady() {
        return !playerView.videoView.playerPrepared
                || PremiumStore.isPremium() && playerView.videoView.dvr && moviePlayPage.isLiveOnAir();
    }

    /**
     * Needs both the play page and the movie. It can be called again: after the CERO confirmation,
     * from the playable check, and after reloads.
     */
    public final void setupPlayback() {
        if (moviePlayPage == null || movie == null) {
            return;
        }

        // Age-restricted movies wait here until the user confirms with the center key, which calls
        // back into this method.
        if (movie.isCeroNGNotConfirmed()) {
            setCeroNgVisible(true);
            return;
        }

        // The next item is fetched only once per activity and only for movies in a playlist.
        if (nextMovie == null && playListId != 0) {
            loadNextMovie();
        }

        if (isPlaybackReady()) {
            Movie movie = moviePlayPage.getMovie();
            controllerView.setMovie(moviePlayPage);
            if (movie.isLive()) {
                // The live start offset is the difference between the broadcast start and the
                // server's current time, both parsed from the movie's live data.
                long start = NumberFormatter.parseTime(movie.getMovieLive().getOnairStartDt());
                long current = NumberFormatter.parseTime(movie.getMovieLive().getCurrentDt());
                int second = (int) (current - start);
                playerView.setLiveStartPlayTime(second);
            }
            playerView.setMovie(this.movie);
            initMediaSession();
        } else {
            controllerView.setMovie(moviePlayPage);
        }

        // Initializes ChatFragment if not exists
        if (movie.isLive() || movie.isArchiveLive()) {
            ChatFragment chatFragment = findFragment(R.id.tv_video_player_chat_container, ChatFragment.class);
            if (chatFragment == null) {
                addFragment(R.id.tv_video_player_chat_container, ChatFragment.newInstance(movie.getMovieId()));
                applyScreenSize(true, false);
            }
        }
    }

    /**
     * Fetches the play page; the flag passed tells the request whether a page is already loaded.
     * On a first load, an empty response, a non-playable movie or an unhandled error closes the
     * screen after 100 ms with result -2. Once a page exists, failed reloads are ignored and the
     * old page stays.
     */
    final void loadMovie() {
        movieApi.fetchPlayPage(movieId, identifyId, secretKey, moviePlayPage != null, new ApiCallback<MoviePlayPage>() {
            @Override
            public void onResponse(MoviePlayPage response) {
                if (response == null || response.getMovie() == null) {
                    if (moviePlayPage == null) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                setResult(-2);
                                onBackPressed();
                            }
                        }, 100);
                    }
                    return;
                }

                // Clearing the DVR flag makes the fetched movie play without DVR while
                // isDvrUrlError is set.
                if (isDvrUrlError) {
                    response.getMovie().setDvrFlg(false);
                }

                // Both fields are replaced before the playable check, so setupPlayback and the
                // listener callbacks see the new movie.
                moviePlayPage = response;
                movie = moviePlayPage.getMovie();
                if (playListId == 0) {
                    // Set playlist id regarding the movie play page
                    playListId = movie.getPlayListId();
                }

                QualityManager.checkPlayable(movie, new QualityManager.QualityCallback() {
                    @Override public void onChecked(boolean selectable) {
                        if (selectable) {
                            setupPlayback();
                        } else {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    setResult(-2);
                                    onBackPressed();
                                }
                            }, 100);
                        }
                    }
                });
            }

            @Override
            public void onError(ApiError error) {
                if (moviePlayPage != null) {
                    return;
                }
                if (!handleApiError(error)) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setResult(-2);
                            onBackPressed();
                        }
                    }, 100);
                }
            }
        });
    }

    @Override
    public final void onRetry() {
        loadMovie();
    }

    /**
     * Takes the first non-null item of the playlist response as the next movie and fills the
     * card's text and thumbnail. An empty response or an error leaves nextMovie unchanged.
     */
    private void loadNextMovie() {
        playListApi.fetchItems(playListId, movieId, new ApiCallback<PlayListItem>() {
            @Override public void onResponse(PlayListItem response) {
                if (response == null || response.getItems().size() <= 0) {
                    return;
                }
                for (Movie movie : response.getItems()) {
                    if (movie != null) {
                        nextMovie = movie;
                        nextMovieText.setText(nextMovie.getMetaData());
                        ImageLoader.load(nextMovieImage, nextMovie.getThumbnailUrl());
                        break;
                    }
                }
            }

            @Override public void onError(ApiError error) {
            }
        });
    }

    private boolean isNextMovieVisible() {
        return nextMovieLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * Slides the card in from its own width to the right edge, or slides it out and hides it when
     * the animation ends. Both directions depend on the layout width being known.
     */
    private void animateNextMovie(boolean enter) {
        if (enter) {
            nextMovieLayout.setVisibility(View.VISIBLE);
            nextMovieLayout.setTranslationX(nextMovieLayout.getWidth());
            nextMovieLayout.animate()
                    .translationX(0.0f)
                    .setListener(new AnimatorListenerAdapter() { });
        } else {
            nextMovieLayout.animate()
                    .translationX(nextMovieLayout.getWidth())
                    .setListener(new AnimatorListenerAdapter() {
                        @Override public void onAnimationEnd(Animator animation) {
                            nextMovieLayout.setVisibility(View.GONE);
                        }
                    });
        }
    }

    @Override
    public final void setLoadingVisible(boolean visible) {
        // The visibility is changed only when it differs from the requested state.
        if (loadingView.getVisibility() == View.VISIBLE != visible) {
            loadingView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    private void setCurtainVisible(boolean visible) {
        // Fades the curtain over 300 ms; it covers the player while preparing and is lifted once
        // the player is prepared.
        FadeAnimator.fade(curtainView, visible, 300, null);
    }

    /**
     * Sets the controller mode: small wins over chat, and neither gives full screen. It moves the
     * chat fragment in or out of the full-screen container, then, only on a change, animates the
     * player and the chat side panel.
     */
    private void applyScreenSize(boolean small, boolean chat) {
        if (small) {
            controllerView.setScreenSize(TVVideoControllerView.ScreenSize.SMALL);
        } else if (chat) {
            controllerView.setScreenSize(TVVideoControllerView.ScreenSize.CHAT);
        } else {
            controllerView.setScreenSize(TVVideoControllerView.ScreenSize.FULL);
        }

        ChatFragment chatFragment = findFragment(R.id.tv_video_player_chat_container, ChatFragment.class);
        if (chatFragment != null) {
            if (chatFragment.fullscreen != chat) {
                if (chat) {
                    chatFragment.showFullscreen(chatContainerFullscreen);
                } else {
                    chatFragment.exitFullscreen();
                }
            }
        }

        if (smallScreen != small) {
            smallScreen = small;
            // With the pivot on the left edge, the player shrinks toward the left. For example, a
            // 1920-pixel screen with a 480-pixel chat gives 1440 / 1920 = 0.75, leaving the right
            // strip free for the chat.
            playerView.setPivotX(0);
            int chatWidth = getResources().getDimensionPixelSize(R.dimen.tv_video_player_chat_width);
            if (small) {
                float screenWidth = DisplayUtil.getScreenWidth();
                float scale = (screenWidth - chatWidth) / screenWidth;
                playerView.animate().scaleX(scale).scaleY(scale);

                chatContainer.setVisibility(View.VISIBLE);
                chatContainer.setTranslationX(chatWidth);
                chatContainer.animate()
                        .translationX(0)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                animation.removeListener(this);
                            }
                        });
            } else {
                playerView.animate().scaleX(1).scaleY(1);

                chatContainer.animate()
                        .translationX(chatWidth)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                animation.removeListener(this);
                                // The panel is hidden only if no new shrink started during the
                                // slide-out, otherwise a quick toggle would hide a chat that
                                // should be visible.
                                if (!smallScreen) {
                                    chatContainer.setVisibility(View.GONE);
                                }
                            }
                        });
            }
        }
    }

    @Override
    public final void onPlaybackPreparing() {
        setCurtainVisible(true);
    }

    @Override
    public final void onControlsShown() {
        controllerView.qualityButton.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onTVVideoPrepared(boolean firstTime, boolean isNoVideo) {
        Logger.debug(TAG, "onTVVideoPrepared: " + firstTime + ", isNoVideo:" + isNoVideo);
        DisplayUtil.setKeepScreenOn(this, true);
        setCurtainVisible(false);
        final MediaMetadata.Builder builder = new MediaMetadata.Builder();
        builder.putString(MediaMetadata.METADATA_KEY_DISPLAY_TITLE, movie.getMetaData());
        builder.putString(MediaMetadata.METADATA_KEY_DISPLAY_DESCRIPTION, movie.getComment());
        builder.putString(MediaMetadata.METADATA_KEY_DISPLAY_ICON_URI, movie.getThumbnailUrl());
        builder.putLong(MediaMetadata.METADATA_KEY_DURATION, playerView.getDuration());
        builder.putString(MediaMetadata.METADATA_KEY_TITLE, movie.getMetaData());
        builder.putString(MediaMetadata.METADATA_KEY_ARTIST, movie.getUserName());
        // Load the thumbnail as the session artwork
        com.bumptech.glide.Glide.with(this).asBitmap().load(Uri.parse(movie.getThumbnailUrl())).apply(com.bumptech.glide.request.RequestOptions.centerCropTransform())
                .into(new SimpleTarget(500, 500) {
                    @Override
                    public final void onResourceReady(Object resource, Transition transition) {
                        Bitmap bitmap = (Bitmap) resource;
                        builder.putBitmap(MediaMetadata.METADATA_KEY_ART, bitmap);
                        mediaSession.setMetadata(builder.build());
                    }
                });
        // The view log is posted at most once per activity, on the first preparation, and only
        // when the movie is a log target, is a live show not yet started, or has video.
        if (!sentViewLog && firstTime && (MovieRules.isViewLogTarget(movie) || movie.isLiveComingSoon() || !isNoVideo)) {
            Logger.debug(TAG, "onTVVideoPrepared postViewLog:" + movie.getIdentifyId());
            movieApi.postViewLog(movie.getIdentifyId());
            sentViewLog = true;
        }
        if (firstTime) {
            if (movie.hasUrlLowLatency()) {
                if (playerView.movie != null && playerView.movie.isPlayingUll()) {
                    showChatMessage(AppContext.getString(R.string.message_notify_selected_video_quality_low_latency));
                } else {
                    showChatMessage(AppContext.getString(R.string.description_enabled_low_latency));
                }
            }
            if (QualityManager.QualityOption.isHighBitrate(playerView.getSelectedVideoBitrate())) {
                showChatMessage(AppContext.getString(R.string.message_notify_selected_video_quality_high_bitrate));
            }
        }
        // Applies the seek postponed by a scrub-triggered quality change; -1 means none is
        // waiting.
        if (pendingSeekPosition >= 0) {
            playerView.seekTo(pendingSeekPosition);
            pendingSeekPosition = -1;
        }
        // Premium users get the rate button on DVR streams, on movies without live data and on
        // archived lives.
        if (PremiumStore.isPremium()
                && (playerView.videoView.dvr || movie.getMovieLive() == null || movie.isArchiveLive())) {
            controllerView.playbackRateButton.setVisibility(View.VISIBLE);
            controllerView.setPlaybackRateLabel(playerView.getPlaybackRate());
        }
        if (!movie.isNoVideo() && movie.isEnabledRotation()) {
            controllerView.rotationButton.setVisibility(View.VISIBLE);
        }
        controllerView.setDuration((int) playerView.getDuration());
        controllerView.setEnabledDvr(playerView.videoView.dvr);
        controllerView.refreshButtons();
        // The controls are shown after a 100 ms delay, once the controller has taken the new
        // duration and buttons.
        controllerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                controllerView.showControls();
            }
        }, 100);
    }

    @Override
    public final void onPlaying() {
        DisplayUtil.setKeepScreenOn(this, true);
        updatePlaybackState(PlaybackState.STATE_PLAYING);
    }

    @Override
    public final void onPaused() {
        DisplayUtil.setKeepScreenOn(this, false);
        updatePlaybackState(PlaybackState.STATE_PAUSED);
    }

    @Override
    public final void onCompleted() {
        DisplayUtil.setKeepScreenOn(this, false);
        updatePlaybackState(PlaybackState.STATE_STOPPED);
        if (nextMovie != null) {
            animateNextMovie(false);
            playNextMovie(nextMovie);
        } else if (!controllerView.controlsVisible) {
            controllerView.showControls();
        }
        if (MovieRules.isLoginRequired(movie)) {
            controllerView.setRewindEnabled(false);
        }
    }

    @Override
    public final void onProgress(long position, long bufferedPosition, long duration) {
        // The position goes through an int cast before formatting, so values above the int range
        // wrap.
        long currentPosition = (int) position;
        controllerView.positionText.setText(NumberFormatter.formatTime(currentPosition));
        controllerView.seekBar.setPosition(currentPosition);
        controllerView.seekBar.setBufferedPosition((int) bufferedPosition);
        controllerView.setDuration(duration);
        if (nextMovie != null && duration > 0) {
            long remain = duration - position;
            if (remain < 10000 && !isNextMovieVisible()) {
                animateNextMovie(true);
            } else if (remain > 10000 && isNextMovieVisible()) {
                animateNextMovie(false);
            }
        }
    }

    @Override
    public final void onUllChanged(boolean isUllAvailable) {
        controllerView.updateHdQuality(isUllAvailable, movie.isPlayingUll());
    }

    @Override
    public final void onVideoSizeChanged(ExoVideoView playerView, boolean isSeekable) {
        if (playerView.dvr && isSeekable && playerView.getPlaybackRate() != 1.0f) {
            // Reset the playback rate to 1x
            controllerView.setPlaybackRateLabel(1.0f);
            this.playerView.setPlaybackRate(1.0f);
        }
    }

    /**
     * Sends "FV" to add or "CANCEL" to remove a favorite. The movie's favorite state follows the
     * action in the response, not the one requested.
     */
    private void requestFavorite(boolean isFav) {
        final String action = isFav ? "FV" : "CANCEL";
        favoriteApi.postFavorite(movie.getMovieId(), action, new ApiCallback<FavoriteItem>() {
            @Override public void onResponse(FavoriteItem response) {
                final boolean isFav = "FV".equals(response.getAction());
                movie.setFavorite(isFav);

                controllerView.bindMovie();
                Toast.makeText(AppContext.getContext(),
                        isFav ? R.string.message_favorite_entry : R.string.message_favorite_release,
                        Toast.LENGTH_SHORT).show();
            }

            @Override public void onError(ApiError error) {
                handleApiError(error);
            }
        });
    }

    private void setCeroNgVisible(boolean visible) {
        ceroNgLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Messages are shown only when a ChatFragment is in the chat container; otherwise they are
     * dropped.
     */
    private void showChatMessage(String message) {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.tv_video_player_chat_container);
        if (fragment instanceof ChatFragment) {
            ((ChatFragment) fragment).showMessage(message);
        }
    }

    @Override
    public final String getPageName() {
        return "tv_video";
    }
}
