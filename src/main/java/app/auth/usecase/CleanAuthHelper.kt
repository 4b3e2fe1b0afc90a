/*
 * Provides the cleanup steps used by the account-deletion and forced-logout use cases: clearing
 * the stored push label, pausing the playback controller and wiping the tag store and clip
 * repository. It can also write the label back after a failed call.
 */
package app.auth.usecase

import app.support.util.Logger2
import app.data.repository.ClipRepository
import app.data.repository.LabelSource
import app.data.repository.PlaybackController
import app.data.repository.TagStore
import jp.co.bravolix.openrecviewapp.model.exception.ApiException

class CleanAuthHelper(
    private val authRepository: PlaybackController,
    private val hiddenChannelRepository: TagStore,
    private val stampHistoryRepository: ClipRepository,
    private val pushDeviceTokenRepository: LabelSource,
) {
    internal suspend fun clearDeviceToken() {
        Logger2.debug("clearDeviceToken")
        pushDeviceTokenRepository.updateLabel(null)
    }

    internal suspend fun clearLocal() {
        Logger2.debug("clearLocal")
        authRepository.pause()
        hiddenChannelRepository.clear()
        stampHistoryRepository.clearAll()
    }

    internal suspend fun rollbackDeviceTokenIfNeeded(e: Throwable) {
        Logger2.debug("rollbackDeviceTokenIfNeeded")
        // Only an ApiException triggers the write-back, which stores whatever getLabel returns;
        // any other throwable leaves the label as cleared.
        if (e is ApiException) {
            val token = pushDeviceTokenRepository.getLabel()
            pushDeviceTokenRepository.updateLabel(token)
        }
    }
}
