/*
 * Holds one point log record whose earned and used amounts are each split into pay and free parts.
 * The earned_type and used_type Ints take the values named in EarnedType and UsedType.
 * used_product nests a user and a yell item.
 */
package jp.co.bravolix.openrecviewapp.data.source.api_v5.model

data class PointLogResponse(
    val id: Long?,
    val earned_type: Int?,
    val earned_points: Int?,
    val earned_pay_points: Long?,
    val earned_free_points: Long?,
    val order_id: Long?,
    val used_type: Int?,
    val used_points: Long?,
    val used_pay_points: Long?,
    val used_free_points: Long?,
    val used_product: UsedProduct?,
    val cre_dt: String?
) {

    /**
     * The codes skip values, so match these named constants rather than numeric ranges.
     */
    object EarnedType {
        const val CHARGE = 1
        const val BONUS = 2
        const val OPERATION_GRANT = 5
        const val CREATOR_PROGRAM = 6
    }

    object UsedType {
        const val EXPIRATION_DATE = 0
        const val SEND_YELL = 1
        const val CREATOR_PROGRAM = 2
        const val PPV_TICKET = 4
    }

    data class UsedProduct(
        val user: LegacyUserResponse?,
        val yell: YellProduct?
    )

    data class YellProduct(
        val yell_id: Long?,
        val name: String?,
        val image_url: String?,
        val points: Int?,
        val yells: Int?,
        val ticker_seconds: Int?
    )
}
