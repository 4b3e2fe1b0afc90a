/*
 * Forwards every touch on the chat's intercept view to the pin controller service's own chat touch
 * listener. The service is reached by casting the view's resize listener to PinServiceListener.
 */
package app.video.pin;

import android.view.MotionEvent;
import android.view.View;

import jp.co.bravolix.openrecviewapp.legacy.ui.video.pin.VideoPinControllerService;

public class ChatTouchListener implements View.OnTouchListener {
    public final VideoPinChatView chatView;

    public ChatTouchListener(VideoPinChatView view) {
        chatView = view;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        VideoPinChatView.ResizeListener resizeListener = chatView.resizeListener;
        if (resizeListener != null) {
            VideoPinControllerService service = ((PinServiceListener) resizeListener).service;
            service.chatTouchListener.onTouch(service.chatView, event);
        }
        // The event is always reported as consumed, even when no resize listener is set, so other
        // listeners never receive it.
        return true;
    }
}
