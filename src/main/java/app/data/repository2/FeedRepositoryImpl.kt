/*
 * Fetches the Android content feed for the top or category group and turns the items into
 * FeedFrames.
 */
package app.data.repository2

import app.base.orThrow
import app.base.toModel
import app.data.api2.FeedApiService
import app.data.repository.EntryQuery
import app.feed.FeedFrame
import app.feed.FeedScope
import app.support.util.Logger2
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.DeviceType
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.V5FeedGroup

class FeedRepositoryImpl(
    private val everyone: FeedApiService
) : EntryQuery {

    /**
     * Items whose conversion throws are logged and dropped rather than failing the whole list.
     * Among frames that share a key, only the first one in server order is kept.
     */
    override suspend fun queryEntries(scope: FeedScope): List<FeedFrame> =
        everyone
            .getContentFeeds(
                feedGroup = when (scope) {
                    FeedScope.TOP -> V5FeedGroup.TOP
                    FeedScope.CATEGORY -> V5FeedGroup.CATEGORY
                },
                deviceType = DeviceType.Android,
            )
            .orThrow()
            .nonNullItems
            .mapNotNull { item ->
                runCatching { item.toModel() }
                    .onFailure { Logger2.d(it.toString()) }
                    .getOrNull()
            }
            .distinctBy(FeedFrame::key)
}
