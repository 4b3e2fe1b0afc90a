/*
 * Builds the channel movie section for the channel named by the frame target's key. A hidden
 * channel yields null at once; otherwise the channel and its movie list load concurrently, and a
 * missing channel also yields null.
 */
package app.feed.builder2

import app.data.repository.ContentRepository
import app.data.repository.ItemLookup
import app.data.repository.TagStore
import app.error2.MessageException2
import app.feed.FeedFrame
import app.feed.Section
import app.usecase.filter.ChannelUtil
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class ChannelMovieFeedBuilder(
    private val channelRepository: ItemLookup,
    private val movieListRepository: ContentRepository,
    private val hiddenChannelRepository: TagStore,
): FeedBuilder {

    override suspend fun build(frame: FeedFrame): Section? {

        // A frame with no target fails the whole build with an exception rather than a null
        // section.
        val channelId = frame.target?.key
            ?: throw MessageException2("Can not get channel id in CHANNEL_MOVIE Feed")

        if (ChannelUtil.isHiddenChannel(channelId, hiddenChannelRepository)) {
            return null
        }

        // Both loads start before either is awaited, and a failure in one cancels the other.
        return coroutineScope {
            val channelDeferred   = async { channelRepository.findItem(channelId) }
            val movieListDeferred = async { movieListRepository.fetchByLocale(channelId) }

            Section.ChannelMovie(
                id = frame.key,
                label = frame.label,
                channel = channelDeferred.await() ?: return@coroutineScope null,
                movies = movieListDeferred.await(),
            )
        }
    }
}
