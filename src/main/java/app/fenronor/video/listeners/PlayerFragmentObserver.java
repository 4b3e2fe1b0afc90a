/*
 * LiveData observer that, for each emitted ChatTermsViewData, shows the chat terms dialog through
 * the activity's support fragment manager; the activity is held as a FragmentActivity only to
 * reach getSupportFragmentManager.
 */
package app.fenronor.video.listeners;

import androidx.fragment.app.FragmentActivity;
import app.chat.terms.ChatTermsDialogFragment;
import app.chat.terms.ChatTermsViewData;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivity;

public final class PlayerFragmentObserver implements androidx.lifecycle.Observer {

    public final VideoPlayerActivity activity;

    @Override
    public final void onChanged(Object obj) {
        FragmentActivity fragmentActivity = activity;
        ChatTermsViewData chatTermsViewData = (ChatTermsViewData) obj;
        ChatTermsDialogFragment.Companion.showChatTerms(fragmentActivity.getSupportFragmentManager(), chatTermsViewData);
    }

    public PlayerFragmentObserver(VideoPlayerActivity videoPlayerActivity) {
        activity = videoPlayerActivity;
    }
}
