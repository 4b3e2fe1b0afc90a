/*
 * Maps on-air and archive states to numbers; toString yields "1" or "2".
 */
package jp.co.bravolix.openrecviewapp.data.source.api_v5.model

enum class TimelineOnAirStatus(private val value: Int) {
    ON_AIR(1),
    ARCHIVE(2);

    override fun toString(): String = value.toString()
}
