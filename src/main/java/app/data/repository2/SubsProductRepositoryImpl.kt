/*
 * Fetches the products of a subscription channel by its id and maps each to a SubsProduct;
 * androidOnly limits the request to V5SubsPlatform.Android, otherwise the platform argument is
 * null.
 */
package app.data.repository2

import app.base.orThrow
import app.base.toSubsProduct
import app.data.api2.FenronorV5Api
import app.data.repository.ListFetcher
import app.subscription.SubsChannel
import app.subscription.SubsProduct
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.V5SubsPlatform

class SubsProductRepositoryImpl(
    private val external: FenronorV5Api,
): ListFetcher {
    override suspend fun fetchItems(subsChannel: SubsChannel, androidOnly: Boolean): List<SubsProduct> =
        orThrow(external.getSubsProducts(subsChannel.id, if (androidOnly) V5SubsPlatform.Android else null)).map { it.toSubsProduct() }
}
