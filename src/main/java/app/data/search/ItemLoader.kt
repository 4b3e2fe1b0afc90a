/*
 * Publishes Membership lists as LiveData of Resource, with suspending calls to refresh or clear
 * them.
 */
package app.data.search

import androidx.lifecycle.LiveData
import app.domain.resource.Resource
import app.subscription.Membership

interface ItemLoader {
    suspend fun refreshItems()
    suspend fun clearItems()
    val data: LiveData<Resource<List<Membership>>>
}
