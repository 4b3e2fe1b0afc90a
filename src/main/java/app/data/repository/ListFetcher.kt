/*
 * Declares one suspend call that lists SubsProduct items for a SubsChannel, with an includeVideos
 * switch.
 */
package app.data.repository

import app.subscription.SubsChannel
import app.subscription.SubsProduct

interface ListFetcher {
    suspend fun fetchItems(
        channel: SubsChannel,
        includeVideos: Boolean,
    ): List<SubsProduct>
}
