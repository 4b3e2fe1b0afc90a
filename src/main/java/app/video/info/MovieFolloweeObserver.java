/*
 * Observes the movie's followee and clears the video info fragment's loading indicator when a
 * non-null followee arrives. Null emissions are ignored, and a null fragment reference makes
 * requireNonNull throw on the first change.
 */
package app.video.info;

import app.account.DebugLog;
import app.channel.model.Followee;
import androidx.lifecycle.Observer;

import java.util.Objects;

public final class MovieFolloweeObserver implements Observer {
    public final VideoInfoFragment fragment;

    @Override
    public final void onChanged(Object o) {
        VideoInfoFragment videoInfoFragment = this.fragment;
        Followee followee = (Followee) o;
        Objects.requireNonNull(videoInfoFragment);
        if (followee != null) {
            DebugLog.trace("VideoInfoFragment", "updateMovieFollowee");
            videoInfoFragment.dismissLoading();
        }
    }

    public MovieFolloweeObserver(VideoInfoFragment videoInfoFragment) {
        this.fragment = videoInfoFragment;
    }
}
