/*
 * Declares suspending save, sync and load calls for session state; release is the only one that
 * does not suspend.
 */
package app.chat.session

import app.chat.model.VideoItem
import app.domain.resource.Result2

interface SessionStore {

    suspend fun save(video: VideoItem, isReconnecting: Boolean)

    suspend fun sync(): Result2<Unit>

    suspend fun load(): Result2<Unit>

    fun release(): Result2<Unit>
}
