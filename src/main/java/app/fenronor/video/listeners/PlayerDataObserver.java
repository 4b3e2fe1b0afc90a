package app.fenronor.video.listeners;

import androidx.lifecycle.Observer;
import app.poll.vote.PollVoteViewModel;
import app.poll.vote.RefreshPollCoroutine;
import java.util.Objects;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivity;

/**
 * On each signal, refreshes the poll vote state in a coroutine; the observed value is not read.
 */
public final class PlayerDataObserver implements Observer {

    public final VideoPlayerActivity activity;

    @Override
    public final void onChanged(Object obj) {
        VideoPlayerActivity videoPlayerActivity = activity;
        kotlin.Unit unit = (kotlin.Unit) obj;
        PollVoteViewModel liveChatPollViewModel = videoPlayerActivity.pollVoteViewModel.getValue();
        // Fails fast with NullPointerException if the poll view model is not available.
        Objects.requireNonNull(liveChatPollViewModel);
        f0.a.a.a.y0.m.o1.c.T0(v0.m.a.c(liveChatPollViewModel), null, null, new RefreshPollCoroutine(liveChatPollViewModel, null), 3, null);
    }

    public PlayerDataObserver(VideoPlayerActivity videoPlayerActivity) {
        activity = videoPlayerActivity;
    }
}
