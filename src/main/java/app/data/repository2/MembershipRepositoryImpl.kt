/*
 * Wraps the authorized user API for memberships, charges, subscription orders and products, and
 * uses app preferences for a stored id list. Each network call checks the response body before
 * reading its item or items. List results convert items one at a time, so a failing conversion is
 * logged and dropped rather than failing the whole list. A successful membership creation
 * publishes its channel and product pair into a buffered channel, which observeSelection exposes
 * as a flow.
 */
package app.data.repository2

import app.base.booleanOrFalse
import app.base.checkedBody
import app.base.toSubsProduct
import app.support.util.Logger2
import app.data.api2.UserApiService
import app.data.repository.EntryRepository
import app.time.toCharge
import app.time.toMembership
import app.time.toSubsOrder
import app.data.source.preference.AppPreferences
import app.subscription.Charge
import app.subscription.CreateMembershipParams
import app.subscription.Membership
import app.subscription.SubsChannel
import app.subscription.SubsOrder
import app.subscription.SubsProduct
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.CreateMembershipRequest
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

class MembershipRepositoryImpl(
    private val authorized: UserApiService,
    private val sharedPreference: AppPreferences
) : EntryRepository {

    /**
     * Because the channel is buffered, saveEntry's send suspends only when the buffer is full. As
     * a channel-backed flow, each pair reaches one collector, not every collector.
     */
    val purchaseFlow =
        Channel<Pair<SubsChannel, SubsProduct>>(Channel.BUFFERED)

    override suspend fun findEntry(id: String): Charge {
        val response = authorized.resumeMembership(channelId = id).checkedBody().nonNullItem
        // The !! throws a NullPointerException if the response carries no charge.
        return response.charge!!.toCharge()
    }

    override suspend fun loadEntries(): List<Membership> {
        val response = authorized.getMemberships().checkedBody().nonNullItems
        return response.mapNotNull {
            try {
                it.toMembership()
            } catch (e: Throwable) {
                Logger2.w(message = e.toString())
                null
            }
        }
    }

    override suspend fun findOne(id: String): Membership? {
        val response = authorized.getMembership(channelId = id).checkedBody().nullableItem
        // Returns null both when no item is present and when the converted membership is not
        // active.
        return response?.toMembership()?.let {
            it.takeIf { it.isActive }
        }
    }

    override suspend fun saveEntry(params: CreateMembershipParams) {
        val data = CreateMembershipRequest.Data(
            googleplay_product_id = params.subsProduct.googlePlayId,
            receipt_data = params.receiptData,
            signature = params.signature
        )
        authorized.createMembership(
            body = CreateMembershipRequest(googleplay = data)
        ).checkedBody()
            .checkStatus()
        // Runs only after checkStatus returns, so a failed creation publishes nothing.
        purchaseFlow.send(params.subsChannel to params.subsProduct)
    }

    override suspend fun loadBySlot(slot: Int?): List<SubsOrder> {
        val response = authorized.getSubsOrders(limit = slot).checkedBody().nonNullItems
        return response.mapNotNull {
            try {
                it.toSubsOrder()
            } catch (e: Throwable) {
                Logger2.w(message = e.toString())
                null
            }
        }
    }

    override suspend fun loadDetail(id: String): SubsProduct? {
        val response = authorized.getMembership(id)
            .checkedBody()
            .nullableItem
            ?.takeIf { it.is_active.booleanOrFalse() }
            ?.subs_product
        return response?.toSubsProduct()
    }

    override fun observeSelection(): Flow<Pair<SubsChannel, SubsProduct>> {
        return purchaseFlow.receiveAsFlow()
    }

    override fun hasEntry(movieId: String): Boolean {
        return movieId in sharedPreference.getFavorites()
    }

    // Moves the id to the end of the stored list and keeps the last 100 entries.
    override fun deleteEntry(movieId: String) {
        val recent = sharedPreference.getFavorites().toMutableList()
            .apply {
                remove(movieId)
                add(movieId)
            }.takeLast(100)
        sharedPreference.setRecentStamps(recent)
    }
}
