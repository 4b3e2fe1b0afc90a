/*
 * Holds one yell record from the socket; only yell_id is non-null, every other field nullable.
 */
package jp.co.bravolix.openrecviewapp.data.source.socket.model

data class SocketYell(
    val yell_id: Long,
    val name: String?,
    val label: String?,
    val image_url: String?,
    val image_url_small: String?,
    val animation_url: String?,
    val points: Int?,
    val yells: Int?
)
