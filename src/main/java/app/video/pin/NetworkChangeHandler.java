/*
 * Kotlin callback for network-state changes that casts its argument to NetworkWatchState and posts
 * a NetworkWatchTask for the player through CoroutineUtils.post instead of updating the player
 * inline.
 */
package app.video.pin;

import app.account.NetworkWatch.NetworkWatchState;
import app.legacy.observer.CoroutineUtils;

import java.util.Objects;

public final class NetworkChangeHandler implements kotlin.jvm.functions.Function1
{
    public final VideoPinPlayerView player;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        final VideoPinPlayerView player = this.player;
        final NetworkWatchState state = (NetworkWatchState)p1;
        Objects.requireNonNull(player);
        CoroutineUtils.post(new NetworkWatchTask(player, state));
        // Function1 must return an Object; null stands for no result.
        return null;
    }

    public NetworkChangeHandler(final VideoPinPlayerView player) {
        this.player = player;
    }
}
