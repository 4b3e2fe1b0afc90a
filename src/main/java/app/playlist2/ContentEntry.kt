/*
 * Wraps one playlist item as a movie or capture entry that keeps its numeric id even when the
 * payload is null.
 */
package app.playlist2

import app.chat.model.VideoItem
import app.domain.resource.Identifiable

sealed class ContentEntry {
    abstract val id: Long
    abstract val value: Identifiable?
    data class MovieEntry(override val id: Long, override val value: VideoItem?) : ContentEntry()
    data class CaptureEntry(override val id: Long, override val value: app.capture.Capture?) : ContentEntry()

    /**
     * True only when the payload is null.
     */
    fun hasNoContent() = value == null
}
