/*
 * Each Boolean goes first into the view model. Then, if a page is loaded, it goes through
 * MoviePlayPagePermission.updateExceedsDeviceLimit, whose result replaces the page's permission
 * only when it differs.
 */
package app.video.listeners

import jp.co.bravolix.openrecviewapp.legacy.network.model.MoviePlayPagePermission
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerViewModel
import kotlin.coroutines.Continuation

/**
 * Applies the device-limit state of the movie (true while the viewer watches on too many devices)
 * to the loaded page's permission, and publishes the permission when that changes it; the player
 * collects it for as long as its view model lives. The state is kept in the view model too, so that
 * a page loaded again (MovieLoadTask, with the cached detail) takes it. The continuation argument of
 * the player's call is not used.
 */
class MovieStatusCollector(
    private val viewModel: VideoPlayerViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(exceedsDeviceLimit: Boolean) {
        // Stored before the page check, so a value that arrives while playPage is still null is
        // not lost.
        viewModel.exceedsDeviceLimit = exceedsDeviceLimit
        // With no page loaded there is nothing to update or publish yet.
        val page = viewModel.playPage ?: return
        val permission = MoviePlayPagePermission.updateExceedsDeviceLimit(page.permission, exceedsDeviceLimit)
        // A repeat of the current state leaves the page and its observers untouched.
        if (permission.isChangedPermission(page.permission)) {
            // The page is updated before publishing, so an observer that reads playPage sees the
            // permission it was sent.
            page.permission = permission
            viewModel.permissionChanged.setValue(permission)
        }
    }
}
