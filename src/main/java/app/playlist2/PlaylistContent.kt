/*
 * Pairs a playlist summary with its ordered entries, typed as either a movie list or a capture
 * list. Lookups match the id of each entry's payload, not the entry's numeric id. withItems
 * returns a copy of the same kind and drops entries of the other kind.
 */
package app.playlist2

import app.chat.model.VideoItem

sealed class PlaylistContent {
    abstract val summary: PlaylistSummary
    abstract val items: List<ContentEntry>

    abstract fun withItems(list: List<ContentEntry>): PlaylistContent

    /**
     * With a null argument, an entry whose value is null can match because both sides are null.
     */
    fun findById(id: String?): ContentEntry? {
        return items
            .find { it.value?.id == id }
    }

    fun getContentsAfter(currentContentId: String) =
        getItemsAfter(currentContentId).mapNotNull { it.value }


    fun getItemsAfter(currentContentId: String): List<ContentEntry> {
        val list = items
        // For payload ids [a, b, c], current b gives [c], and current c gives an empty list.
        val index = list.indexOfFirst { it.value?.id == currentContentId }

        return if (index >= 0) {
            list.subList(index + 1, list.size)
        } else {
            // An id that is not present also gives an empty list rather than the whole playlist.
            emptyList()
        }
    }

    data class MovieList(override val summary: PlaylistSummary, override val items: List<ContentEntry.MovieEntry>) : PlaylistContent() {
        val movies: List<VideoItem> get() = items.mapNotNull { it.value }

        override fun withItems(list: List<ContentEntry>): PlaylistContent {
            // Capture entries passed in are discarded without error.
            return copy(items = list.filterIsInstance<ContentEntry.MovieEntry>())
        }
    }

    data class CaptureList(override val summary: PlaylistSummary, override val items: List<ContentEntry.CaptureEntry>) : PlaylistContent() {

        override fun withItems(list: List<ContentEntry>): PlaylistContent {
            return copy(items = list.filterIsInstance<ContentEntry.CaptureEntry>())
        }
    }
}
