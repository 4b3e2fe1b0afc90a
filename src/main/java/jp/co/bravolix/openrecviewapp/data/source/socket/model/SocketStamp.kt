/*
 * Identifies a stamp by non-null numeric ids, with an optional image URL.
 */
package jp.co.bravolix.openrecviewapp.data.source.socket.model

data class SocketStamp(
    val stamp_id: Long,
    val group_id: Long,
    val image_url: String?
)
