/*
 * name() returns NORMAL or IMPORTANT; only toString gives the query value.
 */
package jp.co.bravolix.openrecviewapp.data.source.api_v5.model

/**
 * notification_type query value; toString gives "normal" or "important".
 */
enum class V5NotificationType(private val value: String) {
    NORMAL("normal"),
    IMPORTANT("important");

    override fun toString(): String = value
}
