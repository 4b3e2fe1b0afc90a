/*
 * Builds the feature tag section from the listing repository's recent entries, unfiltered, keyed
 * and labelled from the frame, and never returns null.
 */
package app.feed.builder2

import app.data.repository.ListingRepository
import app.feed.FeedFrame
import app.feed.Section

class FeatureTagFeedBuilder(
    private val categoryRepository: ListingRepository
): FeedBuilder {

    override suspend fun build(frame: FeedFrame): Section {

        val categoryActiveFeedList = categoryRepository.loadRecent()

        return Section.FeatureTag(
            id = frame.key,
            label = frame.label,
            tags = categoryActiveFeedList,
        )
    }
}
