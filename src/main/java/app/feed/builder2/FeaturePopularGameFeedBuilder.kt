/*
 * Builds the popular game section from the catalog repository's full game list, unfiltered, with
 * id and label taken from the frame.
 */
package app.feed.builder2

import app.data.repository.CatalogRepository
import app.feed.FeedFrame
import app.feed.Section

class FeaturePopularGameFeedBuilder(
    private val gameRepository: CatalogRepository,
): FeedBuilder {

    override suspend fun build(frame: FeedFrame): Section {

        val gameList = gameRepository.loadAll()

        return Section.FeaturePopularGame(
            id = frame.key,
            label = frame.label,
            games = gameList
        )
    }
}
