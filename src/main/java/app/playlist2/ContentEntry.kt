package app.playlist2

import app.chat.model.VideoItem
import app.domain.resource.Identifiable

sealed class ContentEntry {
    abstract val id: Long
    abstract val content: Identifiable?
    data class MovieEntry(override val id: Long, override val content: VideoItem?) : ContentEntry()
    data class CaptureEntry(override val id: Long, override val content: app.capture.Capture?) : ContentEntry()

    /**
     * Entries keep their id even when the content itself is absent.
     */
    fun hasNoContent() = content == null

    /** The content under the name the playlist screens read it by. */
    val value: Identifiable? get() = content
}
