/*
 * Contract over memberships and subscriptions. It finds a Charge by channel movie id, loads or
 * finds Memberships, saves one from CreateMembershipParams, loads SubsOrders by an optional
 * character id and loads a SubsProduct detail. It also observes the selected channel and product
 * pair as a flow.
 */
package app.data.repository

import app.subscription.Charge
import app.subscription.CreateMembershipParams
import app.subscription.Membership
import app.subscription.SubsChannel
import app.subscription.SubsOrder
import app.subscription.SubsProduct
import kotlinx.coroutines.flow.Flow

interface EntryRepository {
    suspend fun findEntry(channelMovieId: String): Charge
    suspend fun loadEntries(): List<Membership>
    suspend fun findOne(id: String): Membership?
    suspend fun saveEntry(params: CreateMembershipParams)
    suspend fun loadBySlot(characterId: Int?): List<SubsOrder>
    suspend fun loadDetail(id: String): SubsProduct?
    fun observeSelection(): Flow<Pair<SubsChannel, SubsProduct>>
    /**
     * hasEntry and deleteEntry are plain calls, unlike the suspending loaders above.
     */
    fun hasEntry(kind: String): Boolean
    fun deleteEntry(productId: String)
}
