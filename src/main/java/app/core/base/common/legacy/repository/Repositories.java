/*
 * Holds a Koin-injected EventListener as a static Lazy, resolved on the first read of its value,
 * so Koin must be started by then.
 */
package app.core.base.common.legacy.repository;

import org.koin.java.KoinJavaComponent;

import app.data.player.EventListener;
import kotlin.Lazy;

/**
 * Repositories the legacy player reaches without injection.
 */
public final class Repositories {
    /** Records watched movies in the watch history. */
    public static final Lazy<EventListener> watchHistory = KoinJavaComponent.inject(EventListener.class);

    private Repositories() {
    }
}
