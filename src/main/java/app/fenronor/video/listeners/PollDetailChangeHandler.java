/*
 * Kotlin one-argument function given a PollDetail for the video player activity. It does nothing
 * until the activity has a play page and the detail is non-null. Then it drives the player view
 * model's events: a finished poll sets toastEvent to the detail's offsetMillis. Otherwise a
 * long-duration play position sets toastEvent to its duration, and finishEvent is always set.
 */
package app.fenronor.video.listeners;

import app.player.exo.PlayPosition;
import app.poll.PollDetail;
import java.util.Objects;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivity;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerViewModel;
import kotlin.jvm.functions.Function1;

public final class PollDetailChangeHandler implements Function1 {
    public final VideoPlayerActivity activity;

    @Override
    public final Object invoke(Object original) {
        VideoPlayerActivity videoPlayerActivity = activity;
        PollDetail pollDetail = (PollDetail) original;
        if (videoPlayerActivity.playPage != null && pollDetail != null) {
            VideoPlayerViewModel videoPlayerViewModel = videoPlayerActivity.viewModel.getValue();
            Objects.requireNonNull(videoPlayerViewModel);
            if (pollDetail.getPoll().isFinished()) {
                videoPlayerViewModel.toastEvent.setValue(pollDetail.offsetMillis);
            } else {
                // Example: positionState holds a position whose isLongDuration is false, so it is
                // dropped, toastEvent is not set, and only finishEvent fires.
                PlayPosition playPosition = videoPlayerViewModel.positionState.getValue();
                PlayPosition playPosition2 = null;
                if (playPosition != null) {
                    if (!playPosition.isLongDuration()) {
                        playPosition = null;
                    }
                    if (playPosition != null) {
                        playPosition2 = playPosition;
                    }
                }
                if (playPosition2 != null) {
                    videoPlayerViewModel.toastEvent.setValue(playPosition2.getDuration());
                }
                videoPlayerViewModel.finishEvent.setValue(null);
            }
        }
        return null;
    }

    public PollDetailChangeHandler(VideoPlayerActivity videoPlayerActivity) {
        activity = videoPlayerActivity;
    }
}
