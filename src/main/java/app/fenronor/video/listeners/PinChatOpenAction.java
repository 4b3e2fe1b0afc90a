/*
 * Kotlin no-argument function that opens the pin-chat input activity for the controller view's
 * current movie from its activity, passing 0 as the third argument; the Broadcast and Direct
 * actions pass 1 and 2.
 */
package app.fenronor.video.listeners;

import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoControllerView;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.pin.VideoPinChatInputActivity;
import kotlin.jvm.functions.Function0;

public final class PinChatOpenAction implements Function0 {
    public final VideoControllerView view;

    @Override
    public final Object invoke() {
        VideoControllerView videoControllerView = view;
        VideoPinChatInputActivity.startFromMovie(videoControllerView.getActivity(), videoControllerView.movie, 0);
        return null;
    }

    public PinChatOpenAction(VideoControllerView videoControllerView) {
        view = videoControllerView;
    }
}
