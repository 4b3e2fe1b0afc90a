/*
 * Loads image-type yell products from the external API, optionally limited to the given channels.
 */
package app.data.repository2

import app.base.orThrow
import app.base.toYellProduct
import app.channel.model.Channel
import app.data.api2.FenronorV5Api
import app.data.repository.ItemRanker
import app.yell.model.YellProduct
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.YellProductType

class ProductRepositoryImpl(
    private val external: FenronorV5Api
) : ItemRanker {

    override suspend fun rankItems(list: List<Channel>): List<YellProduct> {
        // Channel ids are joined with commas, so channels a and b give "a,b"; an empty list sends
        // null instead of a filter.
        val ownerKeys = if (list.isNotEmpty()) list.joinToString(",") { it.id } else null

        return external
            .getYellProducts(YellProductType.Image, ownerKeys)
            .orThrow()
            .map { it.toYellProduct() }
    }
}
