/*
 * Bundles the channel, display price, and the new and optional previous subscription products
 * passed to the confirm dialog.
 */
package billing.subs.confirm.ui

import app.channel.model.Channel
import app.subscription.SubsProduct
import java.io.Serializable

data class SubsConfirmViewData(
    val channel: Channel,
    val price: String,
    val subsProduct: SubsProduct,
    val oldSubsProduct: SubsProduct?
) : Serializable
