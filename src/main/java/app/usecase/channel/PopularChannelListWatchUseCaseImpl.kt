/*
 * Pages popular channels with on-air movies, using an integer page number. The initial load
 * fetches the default page, and each later load appends the next page to the current list. Page
 * numbers advance only while pages come back non-empty.
 */
package app.usecase.channel

import app.channel.model.ChannelWithOnAirMovie
import app.data.repository.ItemLookup
import app.data.watch.PagingResourceWatch
import app.data.watch.PagingResult
import app.feed.sort.SortSource

class PopularChannelListWatchUseCaseImpl(
    private val repository: ItemLookup
) : PagingResourceWatch<List<ChannelWithOnAirMovie>, Int>(), SortSource {
    override suspend fun fetchInitialData(): PagingResult<List<ChannelWithOnAirMovie>, Int> {
        // The first page uses the repository's default page argument; the next page is 2.
        val result = repository.loadLatest()
        val nextParam = if (result.isNotEmpty()) {
            2
        } else {
            // An empty first page leaves no next page parameter.
            null
        }
        return PagingResult(result, nextParam)
    }

    override suspend fun fetchMoreData(
        currentValue: List<ChannelWithOnAirMovie>,
        nextPageParam: Int
    ): PagingResult<List<ChannelWithOnAirMovie>, Int> {
        val result = repository.loadLatest(nextPageParam)
        val nextParam = if (result.isNotEmpty()) {
            // For example, a non-empty page 2 sets the next param to 3, while an empty page 2
            // gives null.
            nextPageParam + 1
        } else {
            null
        }
        // New results are appended, so 20 items loaded after 40 existing ones yield a list of 60.
        return PagingResult(currentValue + result, nextParam)
    }
}
