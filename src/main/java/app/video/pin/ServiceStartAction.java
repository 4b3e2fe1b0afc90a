/*
 * Kotlin no-argument callback that posts an AudioNoisyTask for the service through
 * CoroutineUtils.post, so the pause and notification setup run as a separate task instead of
 * inside this call.
 */
package app.video.pin;

import app.legacy.observer.CoroutineUtils;

import java.util.Objects;

import jp.co.bravolix.openrecviewapp.legacy.ui.video.pin.VideoPinControllerService;

public final class ServiceStartAction implements kotlin.jvm.functions.Function0
{
    public final VideoPinControllerService service;

    @Override
    public final Object invoke() {
        final VideoPinControllerService service = this.service;
        Objects.requireNonNull(service);
        CoroutineUtils.post(new AudioNoisyTask(service));
        return null;
    }

    public ServiceStartAction(final VideoPinControllerService service) {
        this.service = service;
    }
}
