/*
 * Builds the PopularGame section from everything the catalog repository's loadAll returns; it is
 * the only builder here that applies no hidden-channel filter.
 */
package app.feed.builder2

import app.data.repository.CatalogRepository
import app.feed.FeedFrame
import app.feed.Section

class PopularGameFeedBuilder(
    private val gameRepository: CatalogRepository
) : FeedBuilder {

    override suspend fun build(frame: FeedFrame): Section.PopularGame {
        val games = gameRepository.loadAll()

        return Section.PopularGame(frame.key, frame.label, games)
    }
}
