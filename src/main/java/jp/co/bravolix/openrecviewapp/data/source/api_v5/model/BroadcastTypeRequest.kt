/*
 * Broadcast types whose toString gives the lowercase value, so Cas yields "cas".
 */
package jp.co.bravolix.openrecviewapp.data.source.api_v5.model

enum class BroadcastTypeRequest(private val value: String) {
    Normal("normal"),
    Talk("talk"),
    Radio("radio"),
    Game("game"),
    Cas("cas");

    override fun toString(): String {
        return value
    }
}
