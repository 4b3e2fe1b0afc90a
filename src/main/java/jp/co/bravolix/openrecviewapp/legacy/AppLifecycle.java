/*
 * Reacts to the whole app moving between foreground and background. On stop it halts the logout
 * watch. When a video is prepared and playing with page data, it then either restarts the pin
 * service in audio-only mode or stops picture-in-picture, depending on the saved background-play
 * level. On start it resumes the watch, refreshes the advertising id on a new thread and requests
 * the remote language file. At most once per day number, it also sends the user's playback and
 * chat settings as two analytics events.
 */
package jp.co.bravolix.openrecviewapp.legacy;

import android.os.Bundle;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.analytics.AnalyticsTracker;
import app.data.source.preference.AppPreferences;
import app.legacy.observer.CoroutineUtils;
import app.legacy.observer.LoggedOutWatchObserver;
import app.ads.AdIdHolder;
import app.ads.AdIdRefresher;
import app.video.pin.PlaybackController;
import app.api.controller.ApiClient;
import app.api.controller.FragmentRequest;
import app.endpoints.ServiceUrls;
import app.endpoints.VideoPrefs;
import app.account.AnalyticsUtil;
import app.account.DebugLog;
import app.account.ImageUtil;
import app.account.LangRootCallback;

import org.koin.java.KoinJavaComponent;


import java.util.Calendar;

import jp.co.bravolix.openrecviewapp.legacy.network.model.MoviePlayPage;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.pin.VideoPinControllerService;

import kotlin.Lazy;


public class AppLifecycle implements DefaultLifecycleObserver {

    /**
     * Koin resolves this on the first getValue call, after which onStop and onStart share the same
     * observer to stop and start its watch.
     */
    public Lazy<LoggedOutWatchObserver> appComponent =  KoinJavaComponent.inject(LoggedOutWatchObserver.class);

    /**
     * アプリが閉じた時にpin再生を止めるかの判定
     */
    @Override
    public void onStop(LifecycleOwner owner) {
        DebugLog.trace("AppLifecycle", "onStop");

        appComponent.getValue().stopWatch(); // アプリが落ちた時のタイミングで　状態の監視を止める

        // All three playback facts are read from the PlaybackController singleton at this moment.
        // Nothing happens unless the player has left IDLE, is playing and still holds a page.
        final boolean videoPrepared = PlaybackController.getInstance().state != PlaybackController.PlaybackState.IDLE;
        final boolean isPlaying = PlaybackController.getInstance().isPlaying();
        final MoviePlayPage data = PlaybackController.getInstance().moviePage;
        final boolean isPinServiceRunning = VideoPinControllerService.isServiceRunning;
        if (videoPrepared && isPlaying && data != null) {
            // Only the AUDIO and OFF levels act here; any other level, such as POPUP, leaves
            // playback as it is.
            switch (VideoPrefs.getQualityLevel()) {
                case AUDIO: {
                    // In AUDIO mode, pin playback is restarted only when the pin service is
                    // already running. Otherwise nothing is started.
                    if (videoPrepared && isPlaying && isPinServiceRunning) {
                        final PlaybackController controller = PlaybackController.getInstance();
                        VideoPinControllerService.startAudioOnly(data, controller.mediaInfo, null, null);
                    }
                    break;
                }
                case OFF: {
                    if (videoPrepared && isPlaying) {
                        VideoPinControllerService.stopPip();
                    }
                    break;
                }
            }
        }
    }

    /**
     * フォアグランドになった時
     */
    @Override
    public void onStart(LifecycleOwner owner) {
        DebugLog.trace("AppLifecycle", "onStart");

        // A logout seen while in the foreground clears the login data; a previous watch is
        // replaced, so repeated onStart calls do not leave two collectors running.
        appComponent.getValue().startWatch();

        // 広告IDの最新を更新
        new Thread(new AdIdRefresher(AdIdHolder.getInstance())).start();

        // A new request is built on every onStart, so the language file is fetched each time the
        // app comes to the foreground, with LangRootCallback passed in to receive the response.
        final ApiClient client = new FragmentRequest();
        client.enqueue(client.createRequest(1, ServiceUrls.cdnUrl + "manage_files/config/android/remote_lang.json", new LangRootCallback()));


        CoroutineUtils.launch(null);

        Lazy<AnalyticsTracker> appAnalytics = AnalyticsUtil.analytics;

        // The raw Lazy is cast to AppPreferences on each read.
        Lazy preferences = VideoPrefs.preferences;
        // アプリが起動した日
        final int appStartedDay = ((AppPreferences) preferences.getValue()).getAppStartedDay();
        // 現在の日付
        final int nowDay = Calendar.getInstance().get(Calendar.DATE);

        final Bundle bundle = new Bundle();

        final Bundle chatBundle = new Bundle();

        // Calendar.DATE is the day of the month, so only the day number is compared. A stored 5
        // with today 5 sends nothing, while today 6 stores 6 and sends. A stored 5 from an earlier
        // month also matches on the 5th, so nothing is sent that day.
        if (appStartedDay != nowDay) {

            // アプリが起動した日付を保持をする
            ((AppPreferences) preferences.getValue()).setAppStartedDay(nowDay);

            // ユーザ設定
            switch (VideoPrefs.getVideoQuality()) {
                case HIGH:
                    bundle.putString("video_quality_mobile", "high");
                    break;

                case MIDDLE:
                    bundle.putString("video_quality_mobile", "middle");
                    break;

                case LOW:
                    bundle.putString("video_quality_mobile", "low");
                    break;
            }

            switch (VideoPrefs.getQualityLevel()) {
                case OFF:
                    bundle.putString("background_play", "off");
                    break;

                case POPUP:
                    bundle.putString("background_play", "on");
                    bundle.putString("background_play_type", "popup");
                    break;

                case AUDIO:
                    bundle.putString("background_play", "on");
                    bundle.putString("background_play_type", "audio");
                    break;
            }

            // popup_auto_play and chat_tts are both taken from isShowComments.
            bundle.putString("popup_auto_play", AnalyticsUtil.toOnOff(VideoPrefs.isShowComments()));
            chatBundle.putString("chat_tts", AnalyticsUtil.toOnOff(VideoPrefs.isShowComments()));

            // timeline_startup and the five extra chat keys are added only when auto play is
            // enabled. Otherwise the two bundles carry just the keys set above.
            if(VideoPrefs.isAutoPlayEnabled()){
                bundle.putString("timeline_startup", AnalyticsUtil.toOnOff(VideoPrefs.isAutoPlayOnWifi()));

                chatBundle.putString("fresh_user_mute", AnalyticsUtil.toOnOff(VideoPrefs.isDownloadAllowed()));
                chatBundle.putString("warned_user_mute", AnalyticsUtil.toOnOff(VideoPrefs.isAnonymous()));
                chatBundle.putString("ng_word_mute", AnalyticsUtil.toOnOff(VideoPrefs.isVideoMuted()));
                chatBundle.putString("lowlatency_chat_delay", AnalyticsUtil.toOnOff(VideoPrefs.isPinLocked()));
                chatBundle.putString("small_size_stamp", AnalyticsUtil.toOnOff(VideoPrefs.isSignedIn()));
                // For premium users, small_size_stamp is overwritten with the isAutoPlayOnWifi
                // value, replacing the isSignedIn value put on the line before.
                if (ImageUtil.isPremium()) {
                    chatBundle.putString("small_size_stamp", AnalyticsUtil.toOnOff(VideoPrefs.isAutoPlayOnWifi()));
                }
            }

            // The new day is saved before sending, so both events go out at most once per day
            // number, even if sending throws.
            AnalyticsUtil.sendEvent("user_setting", bundle);
            AnalyticsUtil.sendEvent("chat_setting", chatBundle);
        }
    }
}
