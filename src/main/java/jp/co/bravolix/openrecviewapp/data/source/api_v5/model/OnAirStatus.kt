/*
 * Broadcast states whose toString gives the numeric code, e.g. ARCHIVE gives "2".
 */
package jp.co.bravolix.openrecviewapp.data.source.api_v5.model

enum class OnAirStatus(private val value: Int) {
    COMING_UP(0),
    ON_AIR(1),
    ARCHIVE(2),
    ON_AIR_AND_ARCHIVE(3);

    override fun toString(): String {
        return value.toString()
    }
}
