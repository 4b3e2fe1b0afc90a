/*
 * Reads the user's PPV ticket purchase log and turns each raw item into a PpvTicketLog made of the
 * ticket product, the owning channel and the purchase. The mapping is strict: a missing required
 * field or an unrecognised purchase status throws, so one bad item fails the whole listRecords
 * call. Payment types are matched by their raw string, and unlisted ones are kept as Other with
 * that string. updateTitle and observeTitle form a separate path that relays strings from callers
 * to observers through a shared flow.
 */
package app.data.repository2

import app.base.booleanOrFalse
import app.base.toDate
import app.base.unwrapBody
import app.data.api2.UserApiService
import app.data.repository.TitleSource
import app.error2.MessageException2
import app.ppv.PpvTicketLog
import app.ppv.PpvTicketProduct
import app.purchase.PayType
import app.purchase.Purchase as Purchase2
import app.purchase.PurchaseStatus
import app.time.EpochTime
import app.time.toChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

class PpvTicketLogRepositoryImpl(private val authorized: UserApiService) :
    TitleSource {

    /**
     * With no replay and no extra buffer, a value emitted while nobody collects is lost, and emit
     * suspends until every current collector takes it.
     */
    private val logChannel = MutableSharedFlow<String>()
    /**
     * Exposed as a plain Flow so observers cannot emit.
     */
    private val logFlow: Flow<String> = logChannel

    override suspend fun listRecords(includeExpired: Boolean): List<PpvTicketLog> {
        val response = authorized.getPpvTicketLogs(includeExpired).unwrapBody()
        return response.nonNullItems.map { v ->
            val ticket = v.ppv_ticket_product!!
            val product = PpvTicketProduct(
                id = ticket.id!!,
                eventId = ticket.ppv_event_id!!,
                title = ticket.title ?: "",
                expiredAt = ticket.expired_at?.toDate()!!,
                payablePointAndroid = ticket.payable_point_android.booleanOrFalse(),
            )
            val channel = v.owner!!.toChannel()
            val purchase = v.purchase!!
            // Status and pay type are decoded from fixed strings. A CVS payment whose store type
            // is missing or unlisted falls back to Other with the raw pay type, the same as any
            // unknown type.
            val p = Purchase2(
                status = when (purchase.status ?: throw MessageException2("unknown purchase status")) {
                    "SUCCEEDED" -> PurchaseStatus.Succeeded
                    "FAILED" -> PurchaseStatus.Failed
                    "PROCESSING" -> PurchaseStatus.Processing
                    else -> throw MessageException2("unknown purchase status")
                },
                payType = when (purchase.pay_type) {
                    "CREDIT_CARD" -> PayType.Mobile
                    "POINT_ANDROID" -> PayType.Point(PayType.Platform.Android)
                    "POINT_IOS" -> PayType.Point(PayType.Platform.IOS)
                    "AU" -> PayType.Cash
                    "DOCOMO" -> PayType.Bank
                    "SOFTBANK" -> PayType.Gift
                    "PAYPAY" -> PayType.Transfer
                    "LINEPAY" -> PayType.Carrier
                    "GOOGLE_IAB" -> PayType.Voucher
                    "CVS" -> purchase.convenience_store?.store_type?.let { s ->
                        when (s) {
                            "LAWSON" -> PayType.ConvenienceStoreChain.Lawson
                            "FAMILY_MART" -> PayType.ConvenienceStoreChain.FamilyMart
                            "SEVEN_ELEVEN" -> PayType.ConvenienceStoreChain.SevenEleven
                            "SEICOMART" -> PayType.ConvenienceStoreChain.Seicomart
                            "MINISTOP" -> PayType.ConvenienceStoreChain.Ministop
                            else -> null
                        }
                    }?.let(PayType::ConvenienceStore) ?: PayType.Other(purchase.pay_type)
                    "APPLE_IAP" -> PayType.Wallet
                    // A purchase with no pay type at all maps to Card rather than Other.
                    null -> PayType.Card
                    else -> PayType.Other(purchase.pay_type)
                },
                orderedAt = purchase.ordered_at?.toDate() ?: EpochTime.EPOCH,
                completeAt = purchase.completed_at?.toDate(),
            )
            // Items map one to one, keeping the order of the response.
            PpvTicketLog(product, channel, p)
        }
    }

    override suspend fun updateTitle(log: String) {
        // Suspends the caller until every active observer of observeTitle has received the value.
        logChannel.emit(log)
    }

    override fun observeTitle(): Flow<String> {
        return logFlow
    }
}
