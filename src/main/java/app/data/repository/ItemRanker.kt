/*
 * Declares one suspend call that turns Channel items into YellProduct items.
 */
package app.data.repository

import app.channel.model.Channel
import app.yell.model.YellProduct

interface ItemRanker {
    suspend fun rankItems(items: List<Channel>): List<YellProduct>
}
