/*
 * Handles a tag click from the video player. It logs a tag_click analytics event with the screen
 * name and the tag string, then hands the same string and the activity to the router obtained from
 * tagRouter.getValue(), which opens the tag.
 */
package app.fenronor.video.listeners;

import android.os.Bundle;

import java.util.Objects;

import app.account.AnalyticsUtil;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivity;

public final class TagClickObserver implements androidx.lifecycle.Observer {

    public final VideoPlayerActivity activity;

    public TagClickObserver(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        VideoPlayerActivity videoPlayerActivity = this.activity;
        String str = (String) obj;
        Objects.requireNonNull(videoPlayerActivity);
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", "movie");
        bundle.putString("tag_name", str);
        AnalyticsUtil.sendEvent("tag_click", bundle);
        videoPlayerActivity.tagRouter.getValue().openTag(videoPlayerActivity, str);
    }
}
