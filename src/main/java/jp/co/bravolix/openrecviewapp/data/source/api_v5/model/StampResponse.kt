/*
 * Holds one stamp, where only id is required and the others may be null.
 */
package jp.co.bravolix.openrecviewapp.data.source.api_v5.model

data class StampResponse(
    val id: Long,
    val group_id: Long?,
    val image_url: String?,
    val l_image_url: String?,
    val subs_product: SubsProductResponse?
)
