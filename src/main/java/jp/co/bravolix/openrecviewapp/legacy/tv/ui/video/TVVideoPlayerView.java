/*
 * Wraps an ExoVideoView for the TV player. setMovie picks a stream URL (trailer, low-latency, DVR
 * or plain) and a bitrate. The player's VideoListener callbacks return here, update shared state
 * (prepared, continuePlay, formats, currentTime) and are relayed to a single PlaybackListener.
 * Preparation can run in stages: the first onVideoPrepared reads the video formats and may call
 * setMovie again for low latency. When continuePlay is set, it seeks to a resume position, and the
 * resulting onVideoDidSeekTo re-enters onVideoPrepared to finish. Positions are saved through
 * PlayTimeStore when the movie is switched, paused or completed.
 */
package jp.co.bravolix.openrecviewapp.legacy.tv.ui.video;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.exoplayer2.Format;

import java.io.IOException;
import java.util.ArrayList;

import app.legacy.observer.AppContext;
import jp.co.bravolix.openrecviewapp.legacy.ResourceIds.AppId;
import jp.co.bravolix.openrecviewapp.legacy.ResourceIds.AppLayout;
import jp.co.bravolix.openrecviewapp.legacy.ResourceIds.AppStyleable;
import jp.co.bravolix.openrecviewapp.legacy.ResourceIds.DrawableRes;
import jp.co.bravolix.openrecviewapp.legacy.account.UserSession;
import jp.co.bravolix.openrecviewapp.legacy.network.ApiError;
import jp.co.bravolix.openrecviewapp.legacy.network.api.MovieApi;
import jp.co.bravolix.openrecviewapp.legacy.network.callback.ApiCallback;
import jp.co.bravolix.openrecviewapp.legacy.network.model.Movie;
import jp.co.bravolix.openrecviewapp.legacy.network.model.ViewLimitListItem;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.BaseVideoActivity;
import app.video.info.ViewLimitDialog;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.player.ExoVideoView;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.player.PlayTimeStore;
import app.player.exo.VideoQuality.QualityOption;
import jp.co.bravolix.openrecviewapp.legacy.util.Analytics;
import app.imageloader.ImageLoader;
import jp.co.bravolix.openrecviewapp.legacy.util.Logger;
import jp.co.bravolix.openrecviewapp.legacy.util.MovieRules;
import jp.co.bravolix.openrecviewapp.legacy.util.PremiumStore;

public class TVVideoPlayerView extends BaseVideoActivity implements ExoVideoView.VideoListener {
    private static final String TAG = TVVideoPlayerView.class.getSimpleName();

    /**
     * Receives playback state from this view. Every notify helper checks for a null listener, so
     * events are dropped while none is set; onVideoProgress also skips saving progress then.
     */
    public interface PlaybackListener {
        void onProgress(long position, long bufferedPosition, long duration);

        void onTVVideoPrepared(boolean completed, boolean continuePlay);

        void onPlaybackPreparing();

        void onPlaying();

        void onPaused();

        void onCompleted();

        void onControlsShown();

        void onVideoSizeChanged(ExoVideoView videoView, boolean sizeChanged);

        void onUllChanged(boolean isUll);

        void setLoadingVisible(boolean visible);
    }

    /** fields */
    Movie movie;
    /**
     * Set at the end of each full onVideoPrepared. onVideoProgress forwards its own duration
     * argument, not this field.
     */
    private long duration;
    /**
     * Last known position in ms. It is updated by progress callbacks outside seeks and after a
     * finished seek, and setVideoQuality seeks back to it on a bitrate-only change.
     */
    private long currentTime;
    private long bufferedPosition;
    /**
     * When true, the next onVideoPrepared seeks to a resume position before reporting preparation.
     * It comes from the continue_play attribute or from setMovie when a prepared non-trailer movie
     * is replaced, and it is cleared once the resume seek lands or no positive position applies.
     */
    private boolean continuePlay;
    private View backgroundLayout;
    private ImageView backgroundImage;

    /** dialogs */
    private ViewLimitDialog viewLimitDialog;

    /** listeners */
    private PlaybackListener listener;

    /** player */
    ExoVideoView videoView;
    /**
     * Read on the first non-trailer preparation. While it is null, a low-latency movie is loaded
     * via its DVR or plain URL; once it is set, setMovie switches to the low-latency URL.
     */
    private ArrayList<Format> formats;
    /**
     * Becomes true at the end of the first full onVideoPrepared and is not reset in this class.
     * onResume, togglePlay and onVideoPlay wait for it.
     */
    boolean prepared;
    boolean isTrailer;

    /** constructors */

    public TVVideoPlayerView(@NonNull Context context) {
        this(context, null);
    }

    public TVVideoPlayerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TVVideoPlayerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Inflates the layout into this view so the lookups below resolve against it. The video
        // view is registered for callbacks straight away.
        inflate(getContext(), AppLayout.view_tv_video_player, this);

        videoView = (ExoVideoView) findViewById(AppId.tv_video_player_main_video);
        videoView.setVideoListener(this);

        backgroundLayout = findViewById(AppId.tv_video_player_layout_background);
        backgroundImage = (ImageView) findViewById(AppId.tv_video_player_image_background);

        // Without XML attributes, continuePlay keeps its default of false.
        if (attrs != null) {
            final TypedArray array = context.obtainStyledAttributes(attrs, AppStyleable.videoPlayer);
            continuePlay = array.getBoolean(AppStyleable.videoPlayer_continue_play, false);
            array.recycle();
        }
    }


    /** life cycle */

    @Override
    public final void onResume() {
        super.onResume();

        // Resumes only a movie that has finished preparing once; before that, onVideoPrepared
        // starts playback itself.
        if (prepared && !videoView.isPlaying()) {
            play();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // The listener is cleared before release so no further callback reaches this view, and the
        // field is nulled. getPlaybackRate and setPlaybackRate check for that null.
        if (videoView != null) {
            videoView.setVideoListener(null);
            videoView.release();
            videoView = null;
        }
    }


    /** video view */

    public ExoVideoView getVideoView() {
        return videoView;
    }


    /** player actions */

    public final void setMovie(@NonNull Movie movie) {
        Logger.debug(TAG, "play:" + movie.getMovieId() + ", url:" + movie.getUrl());
        // When a prepared non-trailer movie is replaced, its position is saved first and
        // continuePlay is set, so the new source's preparation seeks to the stored point. This is
        // also how a quality or low-latency reload of the same movie resumes where it was.
        if (prepared && this.movie != null && !isTrailer && videoView.playerPrepared) {
            notifyPlaybackPreparing();
            PlayTimeStore.savePlayTime(this.movie, videoView.getCurrentPosition());
            continuePlay = true;
        }
        this.movie = movie;

        updateBackground();

        // A movie without video stops here. Loading is hidden, preparation is reported as
        // completed with continuePlay true, and the view-limit dialog may be shown instead of
        // loading a source.
        if (isMovieMissing()) {
            setLoadingVisible(false);
            notifyTVVideoPrepared(true, true);
            showViewLimit();
            return;
        }

        // A playable movie closes any view-limit dialog left open.
        if (viewLimitDialog != null) {
            viewLimitDialog.dismiss();
        }

        // On first load the preferred quality is used and stored on the movie, so later reloads
        // keep the same choice.
        QualityOption quality = this.movie.getCurrentQuality();
        if (quality == null) {
            quality = this.movie.getPrefQuality();
            this.movie.setCurrentQuality(quality);
        }

        if (MovieRules.isTrailer(this.movie)) {
            isTrailer = true;
            videoView.setData(this.movie.getSpecial().getTrailerUrl(), null);

        } else {
            isTrailer = false;
            final boolean enabledDvrUrl = this.movie.isEnabledDvrUrl();

            // The low-latency URL is used only after formats were read by an earlier preparation.
            // A premium user with DVR enabled gets the extra flags in each branch; for example,
            // premium with DVR and no low latency loads the DVR URL with true and true.
            if (this.movie.isPlayingUll() && formats != null) {
                if (PremiumStore.isPremiumUser() && enabledDvrUrl) {
                    videoView.setData(this.movie.getUrlUll(), true, PremiumStore.isPremiumUser(), null);
                } else {
                    videoView.setData(this.movie.getUrlUll(), null);
                }
            } else if (PremiumStore.isPremiumUser() && enabledDvrUrl) {
                videoView.setData(this.movie.getUrlDvr(), true, PremiumStore.isPremiumUser(), null);
            } else {
                videoView.setData(this.movie.getUrl(), false, false, null);
            }
        }
        // The chosen bitrate is applied after the source is set in every branch, trailers
        // included.
        videoView.selectBitrate(quality.bitrate);
    }

    /** view limit dialog */

    private void showViewLimit() {
        // Requires a logged-in user, a movie that MovieRules says needs a view limit, and limit
        // data on the movie.
        if (!UserSession.isLoggedIn() || !MovieRules.needsViewLimit(movie) || movie.getViewsLimit() == null) {
            return;
        }

        // An existing dialog is reused: it is dismissed if the limit now counts as viewed,
        // otherwise it is refreshed with the current data.
        if (viewLimitDialog != null) {
            if (movie.getViewsLimit().isViewed()) {
                viewLimitDialog.dismiss();
            } else {
                viewLimitDialog.setViewsLimit(movie.getViewsLimit());
            }
            return;
        }
        final ViewLimitDialog dialog = new ViewLimitDialog(getActivity(), movie.getViewsLimit(), true);
        viewLimitDialog = dialog;

        dialog.listener = new ViewLimitDialog.ViewLimitListener() {
            @Override
            public void onViewLimitConfirmed() {
                // Confirming fetches the limit again and shows loading until the request ends.
                viewLimitDialog.setLoading(true);
                final MovieApi api = new MovieApi(getActivity());
                api.fetchViewLimit(movie.getIdentifyId(), new ApiCallback<ViewLimitListItem>() {
                    @Override
                    public final void onResponse(ViewLimitListItem response) {
                        api.cancel();

                        // The dialog may have been cancelled while the request ran, which clears
                        // the field, hence the null checks on each path.
                        if (viewLimitDialog != null) {
                            viewLimitDialog.setLoading(false);
                        }

                        // The movie's limit is replaced by the first item of the response. If that
                        // item is now viewed, the dialog closes and a TVVideoPlayerActivity host
                        // is asked to retry loading.
                        movie.setViewsLimit(response.getFirstItem());
                        if (movie.getViewsLimit().isViewed()) {
                            if (viewLimitDialog != null) {
                                viewLimitDialog.dismiss();
                            }
                            if (getActivity() != null && getActivity() instanceof TVVideoPlayerActivity) {
                                ((TVVideoPlayerActivity) getActivity()).onRetry();
                            }
                        } else if (viewLimitDialog != null) {
                            viewLimitDialog.setViewsLimit(movie.getViewsLimit());
                        }
                    }

                    @Override
                    public void onError(ApiError error) {
                        api.cancel();

                        if (viewLimitDialog != null) {
                            viewLimitDialog.setLoading(false);
                        }

                        // Failures only stop the loading state and show the error message as a
                        // toast; the dialog stays open.
                        Toast.makeText(AppContext.getAppContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onViewLimitDismissed() {
                if (viewLimitDialog != null) {
                    viewLimitDialog.dismiss();
                }
            }

            @Override
            public void onViewLimitCancelled() {
                // Cancellation clears the field, so the next showViewLimit builds a new dialog.
                // The dismiss paths in this class keep the reference.
                viewLimitDialog = null;
            }
        };
        dialog.show();
    }

    public void setTVVideoListener(PlaybackListener listener) {
        this.listener = listener;
    }

    public void setVideoRotation(float rotation) {
        // Requires a movie to be set. For a landscape rotation, calcScale receives the content
        // height and width swapped; otherwise the scale stays at 1.
        movie.setOrientation(rotation);

        final float scale = movie.isRotationLandscape() ?
                MovieRules.calcScale(getWidth(), getHeight(), videoView.getContentHeight(), videoView.getContentWidth()) :
                1;

        videoView.animate()
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .rotation(rotation)
                .scaleX(scale)
                .scaleY(scale)
                .setListener(null);
    }

    public void setVideoQuality(QualityOption quality) {
        // A null choice is ignored. The choice is tracked even when it equals the current quality,
        // which then returns without change.
        if (quality == null) {
            return;
        }
        Analytics.track("tv_video_settings", "video_quality", quality.label);

        if (movie.getCurrentQuality() == quality) {
            return;
        }
        // The movie's preferred quality becomes current. A change of low-latency mode, or having
        // no previous quality, reloads the source through setMovie; otherwise only the bitrate is
        // switched and playback seeks back to currentTime.
        final QualityOption newQuality = movie.getPrefQuality();
        final QualityOption oldQuality = movie.getCurrentQuality();
        movie.setCurrentQuality(newQuality);

        if (oldQuality == null || newQuality.ull != oldQuality.ull) {
            setMovie(movie);
        } else {
            videoView.selectBitrate(newQuality.bitrate);
            seekInternal(getCurrentTime());
        }
    }

    public final void togglePlay() {
        Logger.debug(TAG, "togglePlay");
        // Ignored before preparation or without video. After completion, a VOD movie stays
        // stopped, while other movies seek to 0 instead of toggling.
        if (!prepared || isMovieMissing()) {
            return;
        }
        if (videoView.completed) {
            if (MovieRules.isVod(movie)) {
                return;
            }
            seekInternal(0L);
            return;
        }

        if (videoView.isPlaying()) {
            pause();
        } else {
            play();
        }
    }

    private void play() {
        Logger.debug(TAG, "play");
        if (isMovieMissing()) {
            return;
        }

        videoView.play();
    }

    public final void pause() {
        Logger.debug(TAG, "pause");
        // Hides loading at once rather than waiting for onVideoPause.
        videoView.pause();
        setLoadingVisible(false);
    }

    public final void seekTo(long msec) {
        Logger.debug(TAG, "seekTo:" + msec);
        if (isMovieMissing()) {
            return;
        }

        videoView.seekTo(msec);
    }

    /**
     * Same guarded seek as seekTo, without the debug log. It is used by the resume, quality and
     * replay paths.
     */
    private void seekInternal(long msec) {
        if (isMovieMissing()) {
            return;
        }

        videoView.seekTo(msec);
    }

    public long getCurrentPosition() {
        return videoView.getCurrentPosition();
    }

    public long getDuration() {
        return videoView.getDuration();
    }

    private boolean isMovieMissing() {
        // True without a movie or for a movie flagged as having no video. Playback and seek calls
        // are guarded by it.
        return movie == null || movie.isNoVideo();
    }

    /**
     * Requires a movie. The first matching case wins: the thumbnail is used for expired or VOD
     * movies and for upcoming non-trailer lives, the default offline drawable for off-air lives,
     * and the thumbnail again when MovieRules allows it; otherwise the layer is hidden.
     */
    private void updateBackground() {
        backgroundLayout.setVisibility(View.VISIBLE);
        if (MovieRules.isExpired(movie) || MovieRules.isVod(movie)) {
            ImageLoader.load(backgroundImage, movie.getThumbnailUrl());
        } else if (movie.isLiveComingSoon() && !MovieRules.isTrailer(movie)) {
            ImageLoader.load(backgroundImage, movie.getThumbnailUrl());
        } else if (movie.isLiveOffAir()) {
            backgroundImage.setImageResource(DrawableRes.img_default_offline_16x9_01);
        } else if (MovieRules.isThumbnailVisible(movie)) {
            ImageLoader.load(backgroundImage, movie.getThumbnailUrl());
        } else {
            backgroundLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Marks the live entry off air, then pauses and refreshes the background.
     */
    public final void onLiveOffAir() {
        if (movie != null && movie.getMovieLive() != null) {
            // 2: off air
            movie.getMovieLive().setOnairStatus(2);
        }
        pause();
        updateBackground();
    }

    public void setLiveStartPlayTime(int timeSeconds) {
        videoView.setLiveStartPlayTime(timeSeconds);
    }


    /** video controller events */

    @Override
    public final void onVideoProgress(ExoVideoView videoView, long position, long bufferedPosition, long duration) {
        // Drops callbacks after release, from another video view (compared by hashCode), or during
        // a seek, so stale positions do not overwrite the seek target.
        if (released) {
            return;
        }
        if (this.videoView.hashCode() != videoView.hashCode()) {
            return;
        }

        if (this.videoView.seeking) {
            return;
        }
        this.currentTime = position;
        this.bufferedPosition = bufferedPosition;

        final long position2 = this.currentTime;
        final long bufferedPosition2 = this.bufferedPosition;

        // Progress is saved through MovieRules only while a listener is attached.
        if (listener != null) {
            MovieRules.saveProgress(this.videoView, movie, position2);
            listener.onProgress(position2, bufferedPosition2, duration);
        }
    }

    @Override
    public final void onVideoPrepared(@NonNull ExoVideoView videoView) {
        Logger.debug(TAG, "onVideoPrepared:" + videoView.toString());
        if (released) {
            return;
        }

        final ExoVideoView videoView2 = this.videoView;

        // The callback's argument is not used here; this view's own player must report itself
        // prepared.
        if (!videoView2.playerPrepared) {
            Logger.warn(TAG, "onVideoPrepared not prepared");
            return;
        }

        // A movie listed as on air whose stream plays as non-live is marked off air.
        if (movie.isLiveOnAir() && !videoView2.isLive() && !MovieRules.isTrailer(movie)) {
            // 2: off air
            movie.getMovieLive().setOnairStatus(2);
        }

        // On the first non-trailer preparation, formats are read, the controls are shown for
        // playable movies and the DVR flag is reported as the low-latency state. A low-latency
        // movie then reloads through setMovie, which now takes the low-latency URL, and the rest
        // waits for that reload to prepare.
        if (!isTrailer && formats == null) {
            formats = videoView2.getPlayer().getVideoFormats(movie.isUploadMovie());
            if (!movie.isNoVideo()) {
                if (listener != null) {
                    listener.onControlsShown();
                }
                notifyUllChanged(this.videoView != null && this.videoView.dvr);

            }
            if (movie.isPlayingUll()) {
                setMovie(movie);
                return;
            }
        }

        // Resume point: start from the movie's own position, replace it with a positive
        // PlayTimeStore value, then raise it to the start time. Example: own 10000 ms, stored
        // 45000 and start 60 s give 60000; with start 0 they give 45000. A positive result seeks
        // and returns, and onVideoDidSeekTo clears continuePlay and calls back in.
        if (continuePlay && !videoView2.isLive() && !isMovieMissing()) {
            long position = movie.getPlayPositionTimeMsec();
            final long startPosition = movie.getStartTime() * 1000L;
            final long playTimeMapPosition = PlayTimeStore.getPlayTime(movie);

            Logger.debug(TAG, "onVideoPrepared position:" + position + " startPosition:" + startPosition + ", playTimeMapPosition:" + playTimeMapPosition);
            if (playTimeMapPosition > 0) {
                position = playTimeMapPosition;
            }
            if (startPosition > position) {
                position = startPosition;
            }
            if (position > 0) {
                seekInternal(position);
                return;
            }
        }
        // No resume seek is pending at this point, so the flag is cleared before preparation is
        // reported.
        continuePlay = false;

        // completed is true only for the first full preparation; later ones, such as after a
        // reload, report false.
        final boolean completed = !prepared;
        prepared = true;
        duration = videoView2.getDuration();
        Logger.debug(TAG, "onVideoPrepared isLive:" + videoView2.isLive() + ", duration:" + duration);

        notifyTVVideoPrepared(completed, false);

        // On the first preparation of a rotatable on-air live movie with a non-zero orientation,
        // that rotation is applied 300 ms later, unless the view was released by then.
        if (completed && movie.isEnabledRotation() && movie.isLiveOnAir() && movie.getOrientation() != 0) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (released) {
                        return;
                    }
                    setVideoRotation(movie.getOrientation());
                }
            }, 300);
        }

        // An off-air live movie shows its background and stays paused; everything else starts
        // playing.
        if (movie.isLiveOffAir()) {
            updateBackground();
            pause();
            return;
        }
        play();
    }

    @Override
    public final void onVideoPlay(ExoVideoView videoView) {
        Logger.debug(TAG, "onVideoPlay:" + videoView.toString());
        if (released) {
            return;
        }

        // Play events before the first full preparation are ignored. Afterwards, loading is hidden
        // and the listener is told only if the player really is playing.
        if (!prepared) {
            Logger.warn(TAG, "onVideoPlay not prepared");
            return;
        }

        if (this.videoView.isPlaying()) {
            setLoadingVisible(false);
            if (listener != null) {
                listener.onPlaying();
            }
        } else {
            Logger.warn(TAG, "onVideoPlay not played");
        }
    }

    @Override
    public final void onVideoPause(ExoVideoView videoView) {
        Logger.debug(TAG, "onVideoPause:" + videoView.toString());
        if (released) {
            return;
        }

        // Saves the position only when the player has really stopped.
        if (!this.videoView.isPlaying()) {
            PlayTimeStore.savePlayTime(movie, this.videoView.getCurrentPosition());
            setLoadingVisible(false);
            if (listener != null) {
                listener.onPaused();
            }
        } else {
            Logger.debug(TAG, "onVideoPause not played");
        }
    }

    @Override
    public final void onVideoDidSeekTo(ExoVideoView videoView, boolean playWhenReady) {
        Logger.debug(TAG, "onVideoDidSeekTo:" + videoView.toString());
        if (released) {
            return;
        }

        // Records where the seek landed. A resume seek clears continuePlay and re-enters
        // onVideoPrepared, which then skips the resume step and completes preparation. Other seeks
        // save the position through MovieRules and resume if requested.
        if (!this.videoView.seeking) {
            currentTime = this.videoView.getCurrentPosition();
            if (continuePlay) {
                continuePlay = false;
                onVideoPrepared(videoView);
                return;
            }
            MovieRules.saveSeekPosition(videoView, movie, currentTime);
            if(playWhenReady) {
                play();
            }
            setLoadingVisible(false);

        } else {
            Logger.warn(TAG, "onVideoDidSeekTo not didSeekTo");
        }
    }

    @Override
    public final void onVideoCompleted(ExoVideoView videoView) {
        Logger.debug(TAG, "onVideoCompleted:" + videoView.toString());
        if (released) {
            return;
        }

        // A non-trailer live stream that completes is handled as going off air. Otherwise the
        // stored play time is set to 0, which onVideoPrepared ignores because only positive values
        // resume.
        if (this.videoView.completed) {
            if (movie != null && movie.isLive() && !MovieRules.isTrailer(movie)) {
                onLiveOffAir();
            } else {
                PlayTimeStore.savePlayTime(movie, 0);
                setLoadingVisible(false);
                if (listener != null) {
                    listener.onCompleted();
                }
            }
        } else {
            Logger.warn(TAG, "onVideoCompleted not completed");
        }
    }

    @Override
    public final void onVideoError(ExoVideoView videoView, IOException error) {
        Logger.debug(TAG, "onVideoError:" + videoView.toString());
        if (released) {
            return;
        }

        // A DVR source that fails before preparing is tracked and makes a TVVideoPlayerActivity
        // host reload the movie. isDvrUrlError stays set, so the reload happens once per activity.
        if (!this.videoView.playerPrepared && this.videoView.dvr) {
            Analytics.track("debug", "dvr_url_error", "[" + (movie != null ? movie.getMovieId() : "unknown") + "]" + error);
            if (getActivity() != null && getActivity() instanceof TVVideoPlayerActivity) {
                TVVideoPlayerActivity activity = (TVVideoPlayerActivity) getActivity();
                Logger.debug(TVVideoPlayerActivity.TAG, "notifyDvrUrlError:" + activity.isDvrUrlError);
                if (!activity.isDvrUrlError) {
                    activity.isDvrUrlError = true;
                    activity.loadMovie();
                }
            }
            return;
        }
        // Other errors restart a live stream and pause anything else.
        if (movie.isLive()) {
            play();

        } else {
            pause();
        }
    }

    @Override
    public final void onVideoLoading(ExoVideoView videoView) {
        Logger.debug(TAG, "onVideoLoading:" + videoView.toString());
        if (released) {
            return;
        }

        // Loading events from another video view are ignored, matching the progress check.
        if (this.videoView.hashCode() != videoView.hashCode()) {
            return;
        }

        setLoadingVisible(true);
    }

    /**
     * Relays the low-latency state only; the position is not passed on.
     */
    public final void onVideoUllChanged(long position, boolean isUll) {
        notifyUllChanged(isUll);
    }

    private void notifyPlaybackPreparing() {
        if (listener != null) {
            listener.onPlaybackPreparing();
        }
    }

    private void notifyTVVideoPrepared(boolean completed, boolean continuePlay) {
        if (listener != null) {
            listener.onTVVideoPrepared(completed, continuePlay);
        }
    }

    private void setLoadingVisible(boolean visible) {
        if (listener != null) {
            listener.setLoadingVisible(visible);
        }
    }

    private void notifyUllChanged(boolean isUll) {
        if (listener != null) {
            listener.onUllChanged(isUll);
        }
    }

    /**
     * Returns the cached position rather than querying the player.
     */
    public long getCurrentTime() {
        return currentTime;
    }

    /**
     * Overwrites the cached position that setVideoQuality seeks back to; the next progress
     * callback outside a seek replaces it.
     */
    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public float getPlaybackRate() {
        // Falls back to normal speed once onDestroy has nulled the video view.
        return videoView != null ? videoView.getPlaybackRate() : 1;
    }

    public void setPlaybackRate(float playbackRate) {
        if (videoView != null) {
            videoView.setPlaybackRate(playbackRate);
        }
    }

    @SuppressWarnings("unused")
    private long getNormalSourceBitrate() {
        if (formats != null && movie != null && !movie.isUploadMovie()) {
            for (final Format format : formats) {
                if (format.maxInputSize == 0) {
                    return format.bitrate;
                }
            }
        }
        return Long.MAX_VALUE;
    }

    public long getSelectedVideoBitrate() {
        return videoView.getSelectedVideoBitrate();
    }

    @Override
    public final void onVideoSizeChanged(ExoVideoView videoView, long position, boolean sourceChanged) {
        if (listener != null) {
            listener.onVideoSizeChanged(videoView, sourceChanged);
        }
    }
}
