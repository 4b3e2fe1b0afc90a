/*
 * Observes a cast list and clears the video info fragment's loading indicator once a non-empty
 * list arrives. Null or empty lists leave it as is, and a null fragment makes requireNonNull
 * throw.
 */
package app.video.info;

import app.account.DebugLog;
import androidx.lifecycle.Observer;

import java.util.List;
import java.util.Objects;

public final class CastsObserver implements Observer {
    public final VideoInfoFragment fragment;

    @Override
    public final void onChanged(Object o) {
        VideoInfoFragment videoInfoFragment = this.fragment;
        List list = (List) o;
        Objects.requireNonNull(videoInfoFragment);
        if (list != null && !list.isEmpty()) {
            DebugLog.trace("VideoInfoFragment", "updateCastsFollowee");
            videoInfoFragment.dismissLoading();
        }
    }

    public CastsObserver(VideoInfoFragment videoInfoFragment) {
        this.fragment = videoInfoFragment;
    }
}
