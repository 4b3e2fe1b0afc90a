/*
 * Socket connector listener that holds a reference to the pin controller service it was created
 * for.
 */
package app.video.pin;

import jp.co.bravolix.openrecviewapp.legacy.ui.video.pin.VideoPinControllerService;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.pin.VideoPinSocketConnector;

public final class SocketListener implements VideoPinSocketConnector.Listener
{
    public final VideoPinControllerService service;

    public SocketListener(final VideoPinControllerService service) {
        this.service = service;
    }
}
