/*
 * Applies a network-state change to the pin player. The new state is recorded every time; when a
 * movie is loaded and the connection changed, the movie's preferred quality for Wi-Fi or non-Wi-Fi
 * is set and the player's data is reset.
 */
package app.video.pin;

import app.account.DebugLog;
import app.account.NetworkWatch.NetworkWatchState;
import app.player.exo.VideoQuality;

import java.util.Objects;

public final class NetworkWatchTask implements Runnable
{
    public final VideoPinPlayerView player;
    public final NetworkWatchState connectState;

    @Override // java.lang.Runnable
    public final void run() {
        final VideoPinPlayerView player = this.player;
        final NetworkWatchState connectState = this.connectState;
        Objects.requireNonNull(player);
        DebugLog.trace("VideoPinPlayerView", "[P][Q]networkWatch now:" + connectState + "player:" + player.lastNetworkState);
        // Stored before the movie check, so the latest state is kept even while no movie is
        // loaded.
        player.networkState = connectState;
        if (player.movie != null) {
            final NetworkWatchState lastNetworkState = player.lastNetworkState;
            // A null lastNetworkState counts as a change, so the first event with a movie loaded
            // always picks a quality and resets.
            if (lastNetworkState == null || lastNetworkState.isConnectChanged(connectState)) {
                final VideoQuality.QualityOption prefQuality = player.movie.getPrefQuality(connectState.isWifi());
                player.movie.setCurrentQuality(prefQuality);
                DebugLog.trace("VideoPinPlayerView", "[P][Q]networkWatch:" + prefQuality);
                player.resetData();
            }
        }
    }

    public NetworkWatchTask(final VideoPinPlayerView player, final NetworkWatchState connectState) {
        this.player = player;
        this.connectState = connectState;
    }
}
