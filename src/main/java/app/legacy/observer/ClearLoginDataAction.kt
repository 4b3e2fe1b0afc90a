/*
 * Empties the singleton follow, game, movie, user and unfollow caches, sends the cast clear
 * intent, and stops picture-in-picture only while the playback controller reports it is active.
 * Each step runs in turn with no return value.
 */
package app.legacy.observer

import app.support.util.Logger2 as Logger
import app.account.CastLauncher
import app.network.cache.FollowRegistry
import app.network.cache.GameCache
import app.network.cache.MovieCache
import app.network.cache.UnfollowCache
import app.network.cache.UserCache
import app.video.pin.PlaybackController
import jp.co.bravolix.openrecviewapp.legacy.ui.video.pin.VideoPinControllerService

class ClearLoginDataAction(private val observer: LoggedOutWatchObserver) {
    operator fun invoke() {
        Logger.d("clearLegacyLoginData")
        FollowRegistry.getInstance().items.clear()

        GameCache.getInstance().games.clear()

        // Both movie maps are emptied, so no entry survives under either its id or its key.
        MovieCache.getInstance().run {
            moviesById.clear()
            moviesByKey.clear()
        }

        UserCache.getInstance().usersById.clear()

        UnfollowCache.getInstance().unfollowed.clear()

        CastLauncher.sendClearIntent()

        PlaybackController.getInstance().apply {
            if (isActive()) {
                VideoPinControllerService.stopPip()
            }
        }
    }
}
