/*
 * Maps a low-latency flag to a quality code whose toString is its number, so NORMAL gives "0" and
 * LOW_LATENCY gives "2".
 */
package jp.co.bravolix.openrecviewapp.data.source.api_v5.model

enum class QualityType(private val value: Int) {
    NORMAL(0),
    LOW_LATENCY(2);

    override fun toString(): String = value.toString()

    companion object {
        fun from(isLowLatency: Boolean): QualityType = if (isLowLatency) LOW_LATENCY else NORMAL
    }
}
