/*
 * LiveData observer on the video player activity that, on each emitted Unit, launches
 * RefreshPollCoroutine in the poll vote view model's viewModelScope with default start, so the
 * refresh is tied to that view model's lifetime.
 */
package app.fenronor.video.listeners;

import androidx.lifecycle.Observer;
import app.poll.vote.PollVoteViewModel;
import app.poll.vote.RefreshPollCoroutine;
import java.util.Objects;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivity;

public final class PlayerDataObserver implements Observer {

    public final VideoPlayerActivity activity;

    @Override
    public final void onChanged(Object obj) {
        VideoPlayerActivity videoPlayerActivity = activity;
        kotlin.Unit unit = (kotlin.Unit) obj;
        PollVoteViewModel liveChatPollViewModel = videoPlayerActivity.pollVoteViewModel.getValue();
        // Throws NullPointerException at once if the lazily obtained view model is null.
        Objects.requireNonNull(liveChatPollViewModel);
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(liveChatPollViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RefreshPollCoroutine(liveChatPollViewModel, null));
    }

    public PlayerDataObserver(VideoPlayerActivity videoPlayerActivity) {
        activity = videoPlayerActivity;
    }
}
