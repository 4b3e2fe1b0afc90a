/*
 * Builds the PopularChannel section from the channels that loadLatest(1) returns, removing those
 * that the hidden-channel filter rejects against the tag store.
 */
package app.feed.builder2

import app.data.repository.ItemLookup
import app.data.repository.TagStore
import app.feed.FeedFrame
import app.feed.Section
import app.usecase.filter.ChannelWithOnAirMovieListUtil

class PopularChannelFeedBuilder(
    private val channelRepository: ItemLookup,
    private val hiddenChannelRepository: TagStore
) : FeedBuilder {

    override suspend fun build(frame: FeedFrame): Section.PopularChannel {
        val list = channelRepository.loadLatest(1)

        // Filtering is done by ChannelWithOnAirMovieListUtil, not by the MovieListUtil that the
        // movie builders use.
        val channels = ChannelWithOnAirMovieListUtil.filterHiddenChannel(list, hiddenChannelRepository)

        return Section.PopularChannel(frame.key, frame.label, channels)
    }
}
