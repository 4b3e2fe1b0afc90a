/*
 * Sealed set of payment methods: stateless kinds are singleton objects, while ConvenienceStore,
 * Point and Other carry a store chain, platform or free-text label. Exhaustive when checks must
 * cover every subtype.
 */
package app.purchase

sealed class PayType {

    object Cash : PayType()

    object Wallet : PayType()

    data class ConvenienceStore(
        val type: ConvenienceStoreChain
    ) : PayType()

    object Mobile : PayType()

    object Bank : PayType()

    object Card : PayType()

    object Voucher : PayType()

    object Carrier : PayType()

    data class Other(val label: String) : PayType()

    object Transfer : PayType()

    data class Point(val type: Platform) : PayType()

    object Gift : PayType()

    enum class ConvenienceStoreChain { SevenEleven, FamilyMart, Lawson, Ministop, Seicomart }

    enum class Platform { IOS, Android }

}
