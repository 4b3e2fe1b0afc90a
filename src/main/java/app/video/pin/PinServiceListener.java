/*
 * Holds the VideoPinControllerService it is given, as a VideoPinChatView.ResizeListener; it adds
 * no behaviour of its own.
 */
package app.video.pin;

import jp.co.bravolix.openrecviewapp.legacy.ui.video.pin.VideoPinControllerService;

public class PinServiceListener implements VideoPinChatView.ResizeListener {
    public final VideoPinControllerService service;

    public PinServiceListener(VideoPinControllerService service) {
        this.service = service;
    }
}
