/*
 * Describes an item product with a localized Label name; every other field is nullable, so readers
 * must handle missing keys, counts and URLs.
 */
package jp.co.bravolix.openrecviewapp.data.source.socket.model

data class SocketItemProduct(
    val item_product_key: String?,
    val name: Label,
    val item_type: String?,
    val stones: Long?,
    val points: Long?,
    val base_item_product_key: String?,
    val base_item_count: Long?,
    val available_days: Long?,
    val item_file_url: String?,
    val animation_image_url: String?
)
