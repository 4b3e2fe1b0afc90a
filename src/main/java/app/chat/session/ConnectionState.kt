/*
 * Exposes an active flag as a Flow, a suspending refresh that returns a Result2, and a start call
 * that takes a video and a scope.
 */
package app.chat.session

import app.chat.model.VideoItem
import app.domain.resource.Result2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

interface ConnectionState {

    val isActive: Flow<Boolean>

    suspend fun refresh(): Result2<Unit>

    fun start(video: VideoItem, scope: CoroutineScope)
}
