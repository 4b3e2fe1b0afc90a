/*
 * Wraps the config source's current config in a toast section with the frame's key and label, and
 * uses a nullable return so the section can be left out.
 */
package app.feed.builder2

import app.data.repository.ConfigSource
import app.feed.FeedFrame
import app.feed.Section

class ToastFeedBuilder(private val toastRepository: ConfigSource) : FeedBuilder {
    override suspend fun build(frame: FeedFrame): Section? {
        // No current toast leaves the section out.
        val toast = toastRepository.getCurrentConfig() ?: return null
        return Section.Toast(
            frame.key,
            frame.label,
            toast
        )
    }
}
