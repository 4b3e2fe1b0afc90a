/*
 * Dialog item listener that applies a chosen playback rate. It closes the dialog and maps the item
 * index to a rate. If that rate differs from the one the listener was built with, it goes to the
 * controller view, the video view and the shared PlaybackController when active, and a
 * video_setting_change analytics event is logged.
 */
package app.fenronor.video.listeners;

import android.content.DialogInterface;
import android.os.Bundle;

import app.account.AnalyticsUtil;
import app.analytics.AnalyticsTracker;
import app.player.exo.PlaybackRates;
import app.video.pin.PlaybackController;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerView;

public class PlaybackRateClickListener implements DialogInterface.OnClickListener {

    public final VideoPlayerView view;
    public final float rate;

    public PlaybackRateClickListener(VideoPlayerView view, float rate) {
        this.view = view;
        this.rate = rate;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The item index maps straight into PlaybackRates.rates, so the dialog items must follow
        // that array's order.
        final float newRate = PlaybackRates.rates[which];
        // Picking the entry equal to the construction-time rate only dismisses the dialog, with no
        // update and no event.
        if (newRate != rate) {
            view.controllerView.setPlaybackRate(newRate);
            view.videoView.setPlaybackRate(newRate);
            if (PlaybackController.getInstance().isActive()) {
                PlaybackController.getInstance().setPlaybackRate(newRate);
            }
            kotlin.Lazy<AnalyticsTracker> lazy = AnalyticsUtil.analytics;
            Bundle bundle = new Bundle();
            bundle.putFloat("playback_rate", newRate);
            AnalyticsUtil.sendEvent("video_setting_change", bundle);
        }
    }
}
