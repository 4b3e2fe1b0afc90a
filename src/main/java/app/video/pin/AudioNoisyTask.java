/*
 * Pauses pin-mode playback and then sets up the service's notification again, run as a task that
 * ServiceStartAction posts rather than calls directly.
 */
package app.video.pin;

import app.account.DebugLog;

import java.util.Objects;

import jp.co.bravolix.openrecviewapp.legacy.ui.video.pin.VideoPinControllerService;

public final class AudioNoisyTask implements Runnable
{
    public final VideoPinControllerService service;

    @Override // java.lang.Runnable
    public final void run() {
        final VideoPinControllerService service = this.service;
        // Fails fast with a NullPointerException if built with a null service, before anything is
        // logged or touched.
        Objects.requireNonNull(service);
        DebugLog.trace("VideoPinControllerService", "[P]onAudioBecomingNoisy");
        service.playerView.pausePlayback();
        service.setupNotification();
    }

    public AudioNoisyTask(final VideoPinControllerService service) {
        this.service = service;
    }
}
