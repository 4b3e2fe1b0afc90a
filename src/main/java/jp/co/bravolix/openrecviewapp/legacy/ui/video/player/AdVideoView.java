/*
 * Plays a video ad in an embedded ExoVideoView and connects it to the Google IMA SDK in both
 * directions. Player events go out to the registered VideoAdPlayerCallback entries, and only while
 * callbacksEnabled is set. Loader and manager events drive the host VideoPlayerView: a
 * content-pause request shows the ad layout and pauses content and chat TTS. Content-resume, skip,
 * errors and ALL_ADS_COMPLETED hide the layout again and may resume content. The flow runs
 * onAdsManagerLoaded (init) → LOADED (start) → ad events, and markReady tears everything down. Ad
 * progress is also sent to the server as a viewing log.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.video.player;

import android.content.Context;
import android.os.Build;
import android.speech.tts.TextToSpeech;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;

import app.data.player.EventListener;
import app.chat.model.VideoItem;
import app.legacy.observer.AppContext;
import app.core.base.common.legacy.account.LoginSession;
import app.endpoints.ServiceUrls;
import app.api.controller.ApiService;
import app.core.base.common.legacy.repository.Repositories;
import app.movie.mapper.MovieMapper;
import app.legacy.navigation.BaseRelativeView;
import app.video.pin.PlaybackController;
import app.player.exo.PlayerEventDispatch;
import app.account.ChatTtsManager;
import app.account.DebugLog;
import app.core.base.common.legacy.util.UserStatus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.network.model.Movie;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerView;

public class AdVideoView extends BaseRelativeView implements AdErrorEvent.AdErrorListener, AdsLoader.AdsLoadedListener, AdEvent.AdEventListener, ExoVideoView.VideoListener {
    private final String TAG = "AdVideoView";

    /**
     * Declares no methods, but every use casts the callback to VideoPlayerView, so whatever is set
     * here must be a VideoPlayerView or a ClassCastException follows.
     */
    public interface AdVideoViewCallback{
        
    }

    /**
     * IMA player callbacks that receive this view's player events; they are notified only while
     * callbacksEnabled is true.
     */
    public final List<VideoAdPlayer.VideoAdPlayerCallback> callbacks =
            new ArrayList<VideoAdPlayer.VideoAdPlayerCallback>(1);
    public ViewGroup adContainer;
    public ExoVideoView videoPlayer;
    /**
     * Separates the first play after a prepare, reported as onPlay, from later plays, reported as
     * onResume; onVideoPrepared resets it to false.
     */
    public boolean videoPlaying;
    /**
     * Cleared on ad errors and on ALL_ADS_COMPLETED.
     */
    public boolean adCompleted;
    /**
     * Sends the ad viewing log requests built in trackViewingLog.
     */
    public ApiService adTracker;
    /**
     * Content the ad belongs to; when null, no viewing log or watch-history event is produced.
     */
    public Movie movie;

    public AdsLoader adsLoader;
    public AdsManager adsManager;
    /**
     * Starts false in the constructor, so player events reach the IMA callbacks only once it is
     * switched on.
     */
    public boolean callbacksEnabled;
    public AdVideoViewCallback adVideoCallback;
    /** Set by markReady, when the view is torn down. */
    public boolean ready;
    /** True from the host's ad request until the ads are loaded or the request fails. */
    public boolean requesting;


    /**
     * Inflates the layout first so that findViewById can locate the player and the container, then
     * registers this view as the player's listener.
     */
    public AdVideoView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        inflate(getContext(), R.layout.view_ad_video, this);
        videoPlayer = findViewById(R.id.ad_video_player);
        adContainer = findViewById(R.id.ad_video_container);
        videoPlayer.setVideoListener(this);
        adTracker = new ApiService();
        callbacksEnabled = false;
    }

    public void setAdVideoCallback(AdVideoViewCallback adVideoCallback) {
        this.adVideoCallback = adVideoCallback;
    }

    /**
     * Listeners are removed before the loader reference is dropped, so the loader can no longer
     * call back into a torn-down view. Fields are nulled so that later events fall through the
     * null checks used throughout.
     */
    @Override
    public void markReady() {
        ready = true;

        if (adsLoader != null) {
            adsLoader.removeAdErrorListener(this);
            adsLoader.removeAdsLoadedListener(this);
            adsLoader = null;
        }

        if (adsManager != null) {
            adsManager.destroy();
            adsManager = null;
        }

        if (videoPlayer != null) {
            videoPlayer.setVideoListener(null);
            videoPlayer.markReady();
            videoPlayer = null;
        }
    }

    /**
     * Does nothing without a host; otherwise it flags the host's ad as failed and hides the ad
     * layout so content can be shown.
     */
    public final void onAdVideoContentError() {
        if (adVideoCallback != null) {
            VideoPlayerView view = (VideoPlayerView) adVideoCallback;
            DebugLog.debug("VideoPlayerView", "onAdVideoContentError");
            view.adFailed = true;
            view.hideAdLayout();
        }
    }

    /**
     * Content plays again only if the host activity is not paused; otherwise the layout is hidden
     * but content stays paused. TTS is unpaused only when it is not globally disabled.
     */
    public final void onAdVideoContentResume() {
        if (adVideoCallback != null) {
            VideoPlayerView view = (VideoPlayerView) adVideoCallback;
            DebugLog.debug("VideoPlayerView", "onAdVideoContentResumeRequest");
            view.hideAdLayout();
            if (!view.isActivityPaused()) {
                view.play();
                DebugLog.debug("ChatTTSUtil", "resume");
                if (!ChatTtsManager.ttsDisabled) {
                    ChatTtsManager.getInstance().ttsPaused = false;
                }
            }
        }
    }

    /**
     * Every touch is first handed to the host's onTouchEvent and then dispatched normally, so the
     * children of this view still receive it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (adVideoCallback != null) {
            AdVideoViewCallback viewCallback = adVideoCallback;
            ((VideoPlayerView) viewCallback).onTouchEvent(ev);
        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * Reports a player I/O failure to IMA as onError.
     */
    @Override
    public void onVideoError(ExoVideoView source, IOException e) {
        if (callbacksEnabled) {
            for (VideoAdPlayer.VideoAdPlayerCallback cb : callbacks) {
                cb.onError();
            }
        }
    }


    /**
     * For example, prepared → play → pause → play gives onPlay, then onPause, then onResume. The
     * flag becomes true even when callbacks are disabled.
     */
    @Override
    public void onVideoPlay(ExoVideoView source) {
        if (callbacksEnabled) {
            for (VideoAdPlayer.VideoAdPlayerCallback adPlayer : callbacks) {
                if (this.videoPlaying) {
                    DebugLog.debug(TAG, "onVideoPlay onResume");
                    adPlayer.onResume();
                } else {
                    DebugLog.debug(TAG, "onVideoPlay onPlay");
                    adPlayer.onPlay();
                }
            }
        }
        this.videoPlaying = true;
    }


    /**
     * This and the following player events are not forwarded to the IMA callbacks; each is handed
     * to PlayerEventDispatch with this view and the source player.
     */
    @Override
    public void onVideoLoading(ExoVideoView source) {
        PlayerEventDispatch.dispatchPause(this, source);
    }


    @Override
    public void onVideoPause(ExoVideoView source) {
        if (callbacksEnabled) {
            for (VideoAdPlayer.VideoAdPlayerCallback adPlayer : callbacks) {
                DebugLog.debug(TAG, "onVideoPause");
                adPlayer.onPause();
            }
        }
    }

    @Override
    public void onVideoPrepared(ExoVideoView source) {
        // Makes the next onVideoPlay count as a fresh start.
        this.videoPlaying = false;

        // 앱이 일시정지 상태일 때 플레이어 준비가 완료되면 광고를 일시정지
        if (isActivityPaused() && adsManager != null) {
            DebugLog.debug(TAG, "onVideoPrepared app paused..");
            adsManager.pause();
        }
    }


    public void onVideoStop(ExoVideoView source) {
        PlayerEventDispatch.dispatchStop(this, source);
    }


    public void onVideoSeek(ExoVideoView source, long seekTo, boolean seekSuccess) {
        PlayerEventDispatch.dispatchSeek(this, source, seekTo, seekSuccess);
    }


    public void onVideoBuffering(ExoVideoView source, boolean buffering) {
        PlayerEventDispatch.dispatchPlayWhenReady(this, source, buffering);
    }


    public void onVideoFullscreenChanged(ExoVideoView source, boolean isFullscreen) {
        PlayerEventDispatch.dispatchLoading(this, source, isFullscreen);
    }


    @Override
    public void onVideoProgress(ExoVideoView source, long loaded, long position, long total) {
        PlayerEventDispatch.dispatchProgress(this, source, loaded, position, total);
    }


    /**
     * Tells IMA that the current ad media has finished.
     */
    @Override
    public void onVideoCompleted(ExoVideoView source) {
        if (callbacksEnabled) {
            for (VideoAdPlayer.VideoAdPlayerCallback adPlayer : callbacks) {
                adPlayer.onEnded();
            }
        }
    }

    @Override
    public void onAdError(AdErrorEvent adErrorEvent) {
        // Null-safe logging, since the event's error is read only when the event exists.
        DebugLog.debug(TAG, "onAdError: " + (adErrorEvent != null ? adErrorEvent.getError() : "null"));
        adCompleted = false;
        requesting = false;
        // An ad failure falls back to the content error path, which hides the ad layout.
        onAdVideoContentError();
    }

    /** The host could not send the ad request: no request is out any more and the content goes on. */
    public final void onAdsRequestFailed() {
        requesting = false;
        onAdVideoContentError();
    }

    /**
     * Listeners are attached before init(), so events raised after init, including LOADED, reach
     * onAdEvent, which then calls start().
     */
    @Override
    public void onAdsManagerLoaded(AdsManagerLoadedEvent adsManagerLoadedEvent) {
        DebugLog.debug(TAG, "onAdsManagerLoaded: " + adsManagerLoadedEvent);
        requesting = false;
        AdsManager adsManager = adsManagerLoadedEvent.getAdsManager();
        this.adsManager = adsManager;
        adsManager.addAdErrorListener(this);
        this.adsManager.addAdEventListener(this);
        this.adsManager.init();
    }

    @Override
    public void onAdEvent(AdEvent adEvent) {
        DebugLog.debug(TAG, "onAdEvent: " + adEvent);

        // Types not listed below are only logged.
        switch (adEvent.getType()) {
            case CLICKED:
            case COMPLETED:
            case FIRST_QUARTILE:
            case MIDPOINT:
            case STARTED:
            case THIRD_QUARTILE:
                trackViewingLog(adEvent);
                break;
            case ALL_ADS_COMPLETED:
                // A watch-history event is recorded only when the movie maps to a non-null
                // VideoItem; the repository value is cast to EventListener.
                if (movie != null) {
                    VideoItem videoItem = MovieMapper.INSTANCE.toKotlinMovie(movie, null);
                    if (videoItem != null) {
                        ((EventListener) Repositories.watchHistory.getValue()).onEvent(videoItem);
                    }
                }
                // The manager is destroyed and dropped so that it is not used again after the ad
                // break.
                if (adsManager != null) {
                    adsManager.destroy();
                    adsManager = null;
                }
                adCompleted = false;
                // Releases the player's resources but keeps the reference, so markReady can still
                // detach and finish it later.
                if (videoPlayer != null) {
                    videoPlayer.releasePlayer();
                }
                if (adVideoCallback != null) {
                    VideoPlayerView view = (VideoPlayerView) adVideoCallback;
                    DebugLog.debug("VideoPlayerView", "onAdVideoAllAdCompleted");
                    view.hideAdLayout();
                    break;
                }
                break;
            case CONTENT_PAUSE_REQUESTED:
                if (adVideoCallback != null) {
                    VideoPlayerView view = (VideoPlayerView) adVideoCallback;
                    DebugLog.debug("VideoPlayerView", "onAdVideoContentPauseRequest");
                    // The ad is shown only when the host is not blocking ads and
                    // PlaybackController is inactive; otherwise the ad layout is hidden and
                    // content is left playing.
                    if (!view.isAdBlocking() && !PlaybackController.getInstance().isActive()) {
                        RelativeLayout adLayout = view.adView;
                        if (adLayout != null) {
                            adLayout.setVisibility(View.VISIBLE);
                            // The content controller is hidden and disabled so that content
                            // controls cannot be used during the ad.
                            view.controllerView.hideController();
                            view.controllerView.setEnabledController(false);
                        }
                        view.pause();
                        DebugLog.debug("ChatTTSUtil", "pause");
                        if (!ChatTtsManager.ttsDisabled) {
                            ChatTtsManager ttsManager = ChatTtsManager.getInstance();
                            ttsManager.ttsPaused = true;
                            TextToSpeech textToSpeech = ttsManager.tts;
                            if (textToSpeech != null) {
                                // Stopping speech and clearing the queue keeps chat messages
                                // queued before the ad from being read out afterwards.
                                textToSpeech.stop();
                                ttsManager.queue.clear();
                            }
                        }
                        break;
                    }
                    view.hideAdLayout();
                    break;
                }
                break;
            case CONTENT_RESUME_REQUESTED:
                onAdVideoContentResume();
                break;
            // A skip is logged first and then treated like a content-resume request.
            case SKIPPED:
                trackViewingLog(adEvent);
                onAdVideoContentResume();
                break;
            case LOADED:
                // Starts playback of the loaded ads; if teardown has already cleared the manager,
                // nothing happens.
                if (adsManager != null) {
                    adsManager.start();
                }
                break;
        }
    }

    // 광고 시청 로그를 서버로 전송
    private void trackViewingLog(AdEvent adEvent) {
        // The fields are read once into locals, and the method returns early without any of movie,
        // ad or player.
        Movie movie = this.movie;
        ExoVideoView videoPlayer = this.videoPlayer;
        if (movie == null || adEvent.getAd() == null || videoPlayer == null) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("creator_recxuser_id", String.valueOf(movie.getUserId()));
        // Account ids are added only for a logged-in user.
        if (LoginSession.isLoggedIn()) {
            params.put("fenronor_user_id", String.valueOf(LoginSession.getUserId()));
            params.put("recxuser_id", String.valueOf(LoginSession.getAccountUserId()));
        }
        params.put("is_premium", String.valueOf(UserStatus.isPremium() ? 1 : 0));
        params.put("movie_id", Long.toString(movie.getMovieId()));
        params.put("play_list_id", Long.toString(movie.getPlayListId()));
        params.put("movie_type", String.valueOf(movie.getMovieType()));
        String eventName;
        String percentage;
        // Maps each event to a name and a progress fraction, for example MIDPOINT gives "midpoint"
        // and "0.5". CLICKED and SKIPPED carry no percentage. Every type passed by onAdEvent has
        // its own case.
        switch (adEvent.getType()) {
            case CLICKED:
                eventName = "clicked";
                percentage = null;
                break;
            case COMPLETED:
                eventName = "complete";
                percentage = "1.0";
                break;
            case FIRST_QUARTILE:
                eventName = "first_quartile";
                percentage = "0.25";
                break;
            case MIDPOINT:
                eventName = "midpoint";
                percentage = "0.5";
                break;
            case THIRD_QUARTILE:
                eventName = "third_quartile";
                percentage = "0.75";
                break;
            case SKIPPED:
                eventName = "skipped";
                percentage = null;
                break;
            case STARTED:
                eventName = "started";
                percentage = "0";
                break;
            default:
                eventName = "";
                percentage = null;
                break;
        }
        params.put("ad_event_name", eventName);
        if (percentage != null) {
            params.put("percentage", percentage);
        }
        // Integer division truncates, so a position of 12345 becomes "12".
        params.put("seconds", String.valueOf(videoPlayer.getCurrentPosition() / 1000L));
        params.put("ad_system", adEvent.getAd().getAdSystem());
        params.put("advertiser_name", adEvent.getAd().getAdvertiserName());
        // Booleans are sent as "1" or "0".
        params.put("skippable", adEvent.getAd().isSkippable() ? "1" : "0");
        params.put("liner", adEvent.getAd().isLinear() ? "1" : "0");
        params.put("duration", String.valueOf(adEvent.getAd().getDuration()));
        params.put("ad_title", adEvent.getAd().getTitle());
        params.put("ad_description", adEvent.getAd().getDescription());
        params.put("os", "Android");
        params.put("os_version", Build.VERSION.RELEASE);
        params.put("model", Build.MODEL);
        params.put("bundle_id", AppContext.context.getPackageName());
        // The request is built from the API base URL plus the update path and queued through
        // adTracker.enqueue.
        adTracker.enqueue(adTracker.createRequest(2, ServiceUrls.apiBaseUrl + "api/v3/user/ad_viewing_time/update",
                params, null));
    }
}
