/*
 * Builds the LatestUploaded section the same way as the latest-on-air builder, except that the
 * movies come from fetchRecent, which takes no argument.
 */
package app.feed.builder2

import app.data.repository.ContentRepository
import app.data.repository.TagStore
import app.feed.FeedFrame
import app.feed.Section
import app.usecase.filter.MovieListUtil

class LatestUploadedFeedBuilder(
    private val movieListRepository: ContentRepository,
    private val hiddenChannelRepository: TagStore
) : FeedBuilder {

    override suspend fun build(frame: FeedFrame): Section.LatestUploaded {
        val list = movieListRepository.fetchRecent()
        // Filtering comes before the lightweight conversion, so the conversion receives only the
        // movies that passed the tag-store check.
        val filtered = MovieListUtil.filterHiddenChannel(list, hiddenChannelRepository)
        val movies = MovieListUtil.toLightweightList(filtered)
        return Section.LatestUploaded(frame.key, frame.label, movies)
    }
}
