/*
 * Paged SubsProduct list source in which insert takes a channel plus a scope, and lookups by name,
 * by id or for the default return non-null products.
 */
package app.data.search

import app.data.base.PagedSource
import app.subscription.SubsChannel
import app.subscription.SubsProduct
import kotlinx.coroutines.CoroutineScope

interface ItemStore : PagedSource<List<SubsProduct>> {
    fun insert(channel: SubsChannel, scope: CoroutineScope)
    fun findByName(name: String): SubsProduct
    fun findById(id: String): SubsProduct
    fun getDefault(): SubsProduct
}
