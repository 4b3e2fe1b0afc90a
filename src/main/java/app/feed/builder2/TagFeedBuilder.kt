/*
 * Turns a feed frame into a tag section whose items are the listing repository's popular entries,
 * under the frame's key and label.
 */
package app.feed.builder2

import app.data.repository.ListingRepository
import app.feed.FeedFrame
import app.feed.Section

class TagFeedBuilder(
    private val categoryRepository: ListingRepository
) : FeedBuilder {
    override suspend fun build(frame: FeedFrame): Section {
        val tags = categoryRepository.loadPopular()
        return Section.Tag(
            frame.key,
            frame.label,
            tags
        )
    }
}
