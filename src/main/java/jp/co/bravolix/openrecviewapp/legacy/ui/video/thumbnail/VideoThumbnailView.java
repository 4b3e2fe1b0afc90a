/*
 * Inline video preview that lays a thumbnail over an ExoVideoView. setMovie picks the thumbnail
 * and marks whether the player must load new data. startPlayback checks playability and the shared
 * PlaybackController. It then either resumes the existing player, seeking to the position saved in
 * PlayTimeStore, or loads a fresh URI: the ad's movie URL, a trailer URL or the movie URL.
 * ExoVideoView callbacks drive the rest. When prepared, the view applies rotation and an optional
 * resume seek. On play it fades the thumbnail out. On completion it loops, except that live
 * streams pause, and ads send a view-through request. pause saves the position and shows the
 * thumbnail again, and detaching from the window releases the player. The flags movieChanged,
 * stopped and seekedToSavedPosition coordinate these steps.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.video.thumbnail;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import java.io.IOException;

import jp.co.bravolix.openrecviewapp.legacy.util.FadeUtils;
import app.imageloader.ImageLoader;
import jp.co.bravolix.openrecviewapp.legacy.util.Logger;
import jp.co.bravolix.openrecviewapp.legacy.util.MovieRules;
import jp.co.bravolix.openrecviewapp.legacy.network.model.Movie;
import jp.co.bravolix.openrecviewapp.legacy.ui.ad.AdManager;
import jp.co.bravolix.openrecviewapp.legacy.ui.ad.infeed.InFeedAd;
import jp.co.bravolix.openrecviewapp.legacy.ui.ad.infeed.InFeedAdUnit;
import jp.co.bravolix.openrecviewapp.legacy.ui.ad.infeed.ViewThroughCallback;
import jp.co.bravolix.openrecviewapp.legacy.ui.BaseBottomSheetView;
import app.video.pin.PlaybackController;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.player.ExoVideoView;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.player.PlayTimeStore;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class VideoThumbnailView extends BaseBottomSheetView implements ExoVideoView.VideoListener {
    public ExoVideoView videoView;
    private View thumbLayout;
    public ImageView thumbImage;
    private ImageView volumeIcon;
    private View loadingView;

    private ImageView offlineImage;

    private View topShadow;

    public Movie movie;

    /**
     * Set when onVideoPrepared seeks to a saved position. While true, onVideoPlay leaves the
     * thumbnail up. onVideoDidSeekTo and onVideoCompleted clear it.
     */
    private boolean seekedToSavedPosition;
    /**
     * Set by setMovie for a new movie or any ad. It makes the next startPlayback load data instead
     * of resuming, and startPlayback then clears it.
     */
    private boolean movieChanged;
    /**
     * True after pause and false once playback starts. It stops the seek-complete callback from
     * resuming and the prepared callback from seeking.
     */
    private boolean stopped;
    /**
     * Read from the XML attribute. When false, setMovie and pause force the player muted.
     */
    private boolean audioEnabled;
    private boolean enableVolumeIcon;
    private boolean continuePlay;
    private boolean spotlight;
    private boolean focused;
    /**
     * Copied from startPlayback's argument. When true, isBlocked ignores MovieRules.canPlay.
     */
    private boolean forcePlay;

    public VideoThumbnailView(final Context context) {
        this(context, null);
    }

    public VideoThumbnailView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoThumbnailView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(getContext(), jp.co.bravolix.openrecviewapp.legacy.ResourceIds.AppLayout.view_video_thumbnail, this);

        videoView = (ExoVideoView) findViewById(jp.co.bravolix.openrecviewapp.legacy.ResourceIds.AppId.video_thumbnail_exo_video);
        videoView.setVideoListener(this);

        thumbLayout = findViewById(jp.co.bravolix.openrecviewapp.legacy.ResourceIds.AppId.video_thumbnail_layout_thumb);
        thumbImage = (ImageView) findViewById(jp.co.bravolix.openrecviewapp.legacy.ResourceIds.AppId.video_thumbnail_image_thumb);
        offlineImage = (ImageView) findViewById(jp.co.bravolix.openrecviewapp.legacy.ResourceIds.AppId.video_thumbnail_offline_thumb);
        volumeIcon = (ImageView) findViewById(jp.co.bravolix.openrecviewapp.legacy.ResourceIds.AppId.video_thumbnail_volume);
        volumeIcon.setVisibility(View.GONE);
        loadingView = findViewById(jp.co.bravolix.openrecviewapp.legacy.ResourceIds.AppId.video_thumbnail_loading);
        loadingView.setVisibility(View.GONE);
        audioEnabled = false;

        boolean topShadowEnabled = false;

        if (attrs != null) {
            // The styled attributes are read only when the view is inflated from XML. Built in
            // code, every flag stays false and the top shadow is hidden.
            TypedArray ta = context.obtainStyledAttributes(attrs, jp.co.bravolix.openrecviewapp.legacy.ResourceIds.AppStyleable.videoThumbnail);
            topShadowEnabled = ta.getBoolean(jp.co.bravolix.openrecviewapp.legacy.ResourceIds.AppStyleable.videoThumbnail_enable_top_shadow, false);
            audioEnabled = ta.getBoolean(jp.co.bravolix.openrecviewapp.legacy.ResourceIds.AppStyleable.videoThumbnail_enable_audio, false);
            spotlight = ta.getBoolean(jp.co.bravolix.openrecviewapp.legacy.ResourceIds.AppStyleable.videoThumbnail_spotlight, false);
            // Each TypedArray must be recycled before the next one is obtained.
            ta.recycle();

            ta = context.obtainStyledAttributes(attrs, jp.co.bravolix.openrecviewapp.legacy.ResourceIds.AppStyleable.videoPlayer);
            continuePlay = ta.getBoolean(jp.co.bravolix.openrecviewapp.legacy.ResourceIds.AppStyleable.videoPlayer_continue_play, false);
            ta.recycle();
        }

        topShadow = findViewById(jp.co.bravolix.openrecviewapp.legacy.ResourceIds.AppId.video_thumbnail_top_shadow);
        topShadow.setVisibility(!topShadowEnabled ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Leaving the window pauses playback, which saves the position, and then releases the
        // player.
        release();
    }

    @Override
    public final void destroy() {
        super.destroy();

        if (videoView != null) {
            videoView.markReady();
            // With videoView null, later setMovie calls return at their first check.
            videoView = null;
        }
    }

    public void setMovie(final Movie movie) {
        if (isDestroyed() || videoView == null || movie == null) {
            return;
        }

        setVisibleLoading(false);

        // This compares references, not equals. A different Movie instance for the same content
        // still counts as a change, and an ad always does, so an ad's thumbnail and URI are
        // reloaded every time.
        if (this.movie == null || this.movie != movie || movie.isAd()) {
            movieChanged = true;

            if (movie.isAd()) {
                final InFeedAdUnit ad = movie.getAdvertisement().getInFeedAdUnit();

                // Uses the ad's SubstituteImage drawable when there is one, and otherwise the
                // default 16:9 thumbnail.
                if (ad != null && ad.getAd() != null && ad.getAd().getDrawable("SubstituteImage") != null) {
                    thumbImage.setImageDrawable(ad.getAd().getDrawable("SubstituteImage"));
                } else {
                    thumbImage.setImageResource(jp.co.bravolix.openrecviewapp.legacy.ResourceIds.DrawableRes.img_default_thumbnail_16x9_01);
                }
            } else {
                ImageLoader.loadThumbnail(thumbImage, movie.getThumbnailUrl());
            }
        }

        this.movie = movie;

        // Every setMovie resets muting from audioEnabled, which undoes any earlier
        // setOnceEnableAudio.
        videoView.setMuted(!audioEnabled);
    }

    public Movie getMovie() {
        return movie;
    }

    /**
     * The unmute lasts only until the next setMovie, or until pause mutes again when audioEnabled
     * is false.
     */
    public void setOnceEnableAudio(boolean enable) {
        videoView.setMuted(!enable);
        updateVolumeIcon();
    }

    public void setEnableVolumeIcon(boolean enable) {
        enableVolumeIcon = enable;
    }

    private void updateVolumeIcon() {
        // The icon shows only while enabled and playing. Level 1 means sound is on and level 0
        // means muted.
        if (enableVolumeIcon && videoView.isPlaying()) {
            volumeIcon.setVisibility(View.VISIBLE);
            volumeIcon.setImageLevel(!videoView.muted ? 1 : 0);
        } else {
            volumeIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean isFocused() {
        return focused;
    }

    public void setFocused(final boolean focused) {
        this.focused = focused;
    }

    /**
     * Reports an ad play start before playback, then starts with forcePlay false, so the normal
     * playability rules apply.
     */
    public final void play() {
        if (movie != null && movie.isAd()) {
            final InFeedAdUnit ad = movie.getAdvertisement().getInFeedAdUnit();
            if (ad != null && ad.getAd() != null) {
                ad.getAd().trackPlayStart();
            }
        }

        startPlayback(false);
    }

    public final void startPlayback(final boolean forcePlay) {
        // Both values are stored before the early returns, so they are kept even when playback
        // does not start.
        focused = true;
        this.forcePlay = forcePlay;

        if (isDestroyed() || isInactive() || movie == null) {
            return;
        }

        if (isBlocked()) {
            focused = true;
            return;
        }

        // While another playback tracked by PlaybackController is active and not IDLE, this view
        // stays on its thumbnail.
        if (PlaybackController.getInstance().isActive() && PlaybackController.getInstance().state != PlaybackController.PlaybackState.IDLE) {
            return;
        }

        stopped = false;

        // 10 * 60 * 1000 = 600000 ms. onVideoPlay sets it back to 0 once the thumbnail fades out.
        videoView.setTimeout(10 * 60 * 1000);

        // Resume path, used when the player is still alive and the movie is unchanged. It seeks
        // when a saved position is present and differs from the current one, and otherwise just
        // plays.
        if (!videoView.isPlayerReleased() && !movieChanged) {
            final Long lastPosition = PlayTimeStore.getPosition(movie);
            if (lastPosition != null && lastPosition != videoView.getCurrentPosition()) {
                videoView.seekOrStart(lastPosition);
            } else {
                videoView.play();
            }
        } else {
            String uri = "";
            if (movie.isAd()) {
                final InFeedAdUnit ad = movie.getAdvertisement().getInFeedAdUnit();
                if (ad != null && ad.getAd() != null) {
                    uri = ad.getAd().getString("MovieUrl");
                }
            } else {
                uri = movie.getUrl();
                // When MovieRules.isTrailerPlayback says so, the trailer URL replaces the movie
                // URL.
                if (MovieRules.isTrailerPlayback(movie)) {
                    uri = movie.getSpecial().getTrailerUrl();
                }
            }

            videoView.setData(uri, null);
        }
        // Cleared so the next startPlayback for the same movie takes the resume path.
        movieChanged = false;

        setVisibleLoading(true);
    }

    public final void pause() {
        // focused is cleared even on a destroyed view.
        focused = false;

        if (isDestroyed()) {
            return;
        }

        stopped = true;
        if (!videoView.isPlayerReleased()) {
            final boolean isPlaying = videoView.isPlaying();
            videoView.pause();
            // Without the audio attribute, pausing always leaves the player muted, which undoes
            // setOnceEnableAudio.
            if (!audioEnabled) {
                if (!videoView.muted) {
                    videoView.setMuted(true);
                }
            }

            // The position is saved only if the video was actually playing, was prepared and is
            // not live, so live streams never store a resume point.
            if (isPlaying && videoView.playerPrepared && !videoView.isLive()) {
                PlayTimeStore.savePosition(movie, videoView.getCurrentPosition());
            }
        }
        setVisibleLoading(false);
        if (!isThumbVisible()) {
            setVisibleThumbImage(true);
        }
    }

    public final void release() {
        if (isDestroyed() || movie == null) {
            return;
        }

        pause();
        videoView.release();
    }

    private void setVisibleThumbImage(final boolean visible) {
        if (!visible) {
            setVisibleLoading(false);
        }
        // The thumbnail layout fades over 500 ms.
        FadeUtils.setVisible(thumbLayout, visible, 500, null);
    }

    private boolean isThumbVisible() {
        return (thumbLayout.getVisibility() == View.VISIBLE);
    }

    private void setVisibleLoading(final boolean visible) {
    }

    private boolean isBlocked() {
        // Besides answering the question, this pauses a blocked movie and toggles the offline
        // image. Callers rely on these side effects.
        boolean blocked = !MovieRules.canPlay(movie, spotlight);

        if (forcePlay) {
            blocked = false;
        }

        if (blocked) {
            pause();

            // An off-air live movie shows the offline image, and the thumbnail layout fades out.
            if (movie.isLiveOffAir()) {
                offlineImage.setVisibility(View.VISIBLE);
                offlineImage.setImageResource(jp.co.bravolix.openrecviewapp.legacy.ResourceIds.DrawableRes.img_default_offline_16x9_01);
                setVisibleThumbImage(false);
            }
        } else {
            offlineImage.setVisibility(View.GONE);
        }

        return blocked;
    }

    private void setVideoRotation(final float rotation) {
        float scale = 1;
        // Only rotations that are not multiples of 180 swap the axes, so content height and width
        // are passed in swapped order. For example, 90 % 180 = 90 computes a scale, while 180 %
        // 180 = 0 keeps a scale of 1.
        if (Math.abs(rotation % 180) != 0) {
            scale = MovieRules.getRotatedScale(getWidth(), getHeight(), videoView.getContentHeight(), videoView.getContentWidth());
        }

        videoView.setScaleX(scale);
        videoView.setScaleY(scale);
        videoView.setRotation(rotation);
    }

    @Override
    public final void onVideoPrepared(final ExoVideoView view) {
        if (isDestroyed()) {
            return;
        }

        // When a movie marked on air turns out, once prepared, not to be a live stream (and is not
        // a trailer), its on-air status is overwritten with 2. The block check that follows then
        // sees the updated status.
        if (movie.isLiveOnAir() && !videoView.isLive() && !MovieRules.isTrailerPlayback(movie)) {
            movie.getMovieLive().setOnairStatus(2);
        }

        if (isBlocked()) {
            return;
        }

        // Rotation applies only when it is enabled, the movie is on air and the orientation is
        // nonzero. Otherwise it resets to 0.
        setVideoRotation(movie.isEnabledRotation() && movie.isLiveOnAir() && movie.getOrientation() != 0 ? movie.getOrientation() : 0);

        // With continue_play set, a saved position above 0 is restored, but only when not paused
        // and not live.
        if (continuePlay && !stopped && !videoView.isLive()) {
            final Long lastPosition = PlayTimeStore.getPosition(movie);
            if (lastPosition != null && lastPosition > 0) {
                seekedToSavedPosition = true;
                videoView.seekTo(lastPosition);
            }
        }
    }

    @Override
    public final void onVideoPlay(final ExoVideoView view) {
        // While a resume seek is pending, the thumbnail stays up, so it does not reveal the player
        // before the seek completes.
        if (!seekedToSavedPosition) {

            if (isThumbVisible()) {
                setVisibleThumbImage(false);

                // Clears the 600000 ms timeout set in startPlayback once the video has become
                // visible.
                videoView.setTimeout(0);
            }
        }

        updateVolumeIcon();
    }

    @Override
    public final void onVideoPause(final ExoVideoView view) {
        updateVolumeIcon();
    }

    @Override
    public final void onVideoDidSeekTo(final ExoVideoView view, final boolean playing) {
        seekedToSavedPosition = false;

        // Resumes after a seek only if pause was not called in the meantime.
        if (!stopped) {
            videoView.play();
        }
    }

    @Override
    public final void onVideoCompleted(final ExoVideoView view) {
        seekedToSavedPosition = false;

        // Live (non-trailer) streams do not loop. They pause, which shows the thumbnail again.
        if (movie.isLive() && !MovieRules.isTrailerPlayback(movie)) {
            pause();
            return;
        }

        // Anything else loops from the start.
        videoView.seekOrStart(0);

        // on ended
        if (movie.isAd()) {
            // send view through
            final InFeedAdUnit ad = movie.getAdvertisement().getInFeedAdUnit();
            if (ad != null && ad.getAd() != null) {
                final InFeedAd inFeedAd = ad.getAd();
                String url = inFeedAd.getString("ViewThroughUrl");
                Logger.debug(InFeedAd.TAG, "sendViewThrough url: ".concat(String.valueOf(url)));
                if (!TextUtils.isEmpty(url)) {
                    // The {{adid}} placeholder is replaced with the advertising id. The GET is
                    // sent asynchronously through OkHttp, and ViewThroughCallback handles the
                    // result.
                    String replacedUrl = url.replace("{{adid}}", AdManager.getAdvertisingId());
                    Logger.debug(InFeedAd.TAG, "sendViewThrough replace url: ".concat(String.valueOf(replacedUrl)));
                    Request request = new Request.Builder().url(replacedUrl).get().build();
                    new OkHttpClient().newCall(request).enqueue(new ViewThroughCallback(inFeedAd));
                }
            }
        }
    }

    public final void onDurationChanged(final long durationMs, final boolean seekable) {
    }

    public final void onBandwidthSample(final ExoVideoView view, final long sentByte, final long elapsedMsec, final long bytesPerSec) {
    }

    @Override
    public final void onVideoError(final ExoVideoView view, final IOException e) {
    }

    public final void onLoadingChanged(final ExoVideoView view, final boolean loading) {
    }

    public final void onIdle(final ExoVideoView view) {
    }
}
