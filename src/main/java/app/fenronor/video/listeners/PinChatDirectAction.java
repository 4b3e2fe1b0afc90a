/*
 * Kotlin no-argument function that opens the pin-chat input activity for the controller view's
 * current movie from its activity, passing 2 as the third argument; the Open and Broadcast actions
 * pass 0 and 1.
 */
package app.fenronor.video.listeners;

import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoControllerView;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.pin.VideoPinChatInputActivity;
import kotlin.jvm.functions.Function0;

public final class PinChatDirectAction implements Function0 {
    public final VideoControllerView view;

    @Override
    public final Object invoke() {
        VideoControllerView videoControllerView = view;
        VideoPinChatInputActivity.startFromMovie(videoControllerView.getActivity(), videoControllerView.movie, 2);
        return null;
    }

    public PinChatDirectAction(VideoControllerView videoControllerView) {
        view = videoControllerView;
    }
}
