/*
 * Drops captures whose movie's channel id is among the tag store's tags, keeping the rest in
 * order.
 */
package app.usecase.filter

import app.capture.Capture
import app.data.repository.TagStore
import kotlinx.coroutines.flow.first

object CaptureListUtil {
    suspend fun filterHiddenChannel(captures: List<Capture>, tagStore: TagStore): List<Capture> {
        // Suspends until the tags flow emits, then uses that one snapshot.
        val tag = tagStore.observeTags().first()
        return captures.filter { it.movie.channel.id !in tag }
    }
}
