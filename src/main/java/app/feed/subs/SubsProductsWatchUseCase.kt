/*
 * Paged source of one channel's membership products, with lookups by Google Play id, by product id
 * and for the product already held.
 */
package app.feed.subs

import app.data.base.PagedSource
import app.subscription.SubsChannel
import app.subscription.SubsProduct
import kotlinx.coroutines.CoroutineScope

/**
 * Watches the membership products of one channel.
 */
interface SubsProductsWatchUseCase<T> : PagedSource<T> {
    /**
     * Binds the channel and the scope the updates run in.
     */
    fun setup(subsChannel: SubsChannel, scope: CoroutineScope)

    fun findByName(googlePlayId: String): SubsProduct?

    fun findById(subsProductId: String): SubsProduct?

    /**
     * The product the user already holds for the channel, if any.
     */
    fun getDefault(): SubsProduct?
}
