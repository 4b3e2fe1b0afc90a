package app.domain.request

import app.capture.Capture
import app.playlist2.PlaylistContent
import kotlinx.coroutines.flow.Flow

/**
 * Extension of [RequestStore] for capture request flows.
 */
interface RequestHandle : RequestStore<PlaylistContent.CaptureList, Capture> {
    /**
     * Changes the active flag that activeFlow and isActive report.
     */
    fun setActive(active: Boolean)

    fun activeFlow(): Flow<Boolean>

    /**
     * Returns the active flag at the moment of the call.
     */
    fun isActive(): Boolean
}
