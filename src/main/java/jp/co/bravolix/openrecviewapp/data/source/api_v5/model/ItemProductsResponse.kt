/*
 * Holds one item product record; every field is nullable, so callers must expect any value to be
 * absent, and name is a localized Label.
 */
package jp.co.bravolix.openrecviewapp.data.source.api_v5.model

data class ItemProductsResponse(
    val item_product_key: String?,
    val name: Label?,
    val item_type: String?,
    val item_file_url: String?,
    val sort: Long?,
    val stones: Int?,
    val points: Int?,
    val base_item_product_key: String?,
    val base_item_count: Int?,
    val available_days: Long?,
    val started_at: String?,
    val finished_at: String?,
    val animation_image_url: String?
)
