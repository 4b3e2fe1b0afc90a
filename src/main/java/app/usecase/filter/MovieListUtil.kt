package app.usecase.filter

import app.chat.model.VideoItem
import app.data.repository.TagStore
import kotlinx.coroutines.flow.first

object MovieListUtil {
    suspend fun filterHiddenChannel(movies: List<VideoItem>, tagStore: TagStore): List<VideoItem> {
        // One snapshot of the tags; later changes need another call.
        val tags = tagStore.observeTags().first()
        // Keeps movies whose channel id is not among the tags.
        return movies.filter { it.channel.id !in tags }
    }

    /**
     * Returns copies of the items with their view counts reset to zero.
     */
    fun toLightweightList(list: List<VideoItem>): List<VideoItem> {
        // Returns a new list; the input list is not modified.
        return list.map {
            // The when has no else branch, so a new VideoItem subtype fails to compile here until
            // handled. OnAir also zeroes liveViews.
            when (it) {
                is VideoItem.ComingUp -> it.copy(totalViews = 0L)
                is VideoItem.OnAir -> it.copy(totalViews = 0L, liveViews = 0L)
                is VideoItem.Archive -> it.copy(totalViews = 0L)
                is VideoItem.Uploaded -> it.copy(totalViews = 0L)
            }
        }
    }
}
