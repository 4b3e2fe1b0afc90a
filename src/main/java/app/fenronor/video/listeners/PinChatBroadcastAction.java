/*
 * Kotlin no-argument function that opens the pin-chat input activity for the controller view's
 * current movie from its activity, passing 1 as the third argument; the Open and Direct actions
 * pass 0 and 2.
 */
package app.fenronor.video.listeners;

import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoControllerView;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.pin.VideoPinChatInputActivity;
import kotlin.jvm.functions.Function0;

public final class PinChatBroadcastAction implements Function0 {
    public final VideoControllerView view;

    @Override
    public final Object invoke() {
        VideoControllerView videoControllerView = view;
        VideoPinChatInputActivity.startFromMovie(videoControllerView.getActivity(), videoControllerView.movie, 1);
        return null;
    }

    public PinChatBroadcastAction(VideoControllerView videoControllerView) {
        view = videoControllerView;
    }
}
