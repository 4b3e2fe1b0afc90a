/*
 * Enumerates subscription states; toString returns each constant's stored string rather than
 * relying on the enum name.
 */
package jp.co.bravolix.openrecviewapp.data.source.api_v5.model

enum class SubsStatus(private val value: String) {
    BLOCKED("BLOCKED"),
    CLOSED("CLOSED"),
    CLOSING("CLOSING"),
    OPENED("OPENED"),
    OPENING("OPENING"),
    SUSPENDED("SUSPENDED");

    override fun toString(): String = value
}
