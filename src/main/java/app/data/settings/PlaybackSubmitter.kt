/*
 * Suspending submission of one VideoItem, with the outcome reported as Result2.
 */
package app.data.settings

import app.chat.model.VideoItem
import app.domain.resource.Result2

interface PlaybackSubmitter {
    suspend fun submit(video: VideoItem): Result2<Unit>
}
