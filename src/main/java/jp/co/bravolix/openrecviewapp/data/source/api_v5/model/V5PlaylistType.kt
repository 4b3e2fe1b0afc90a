/*
 * Names two playlist kinds whose toString yields their string, and from maps a string back to a
 * kind.
 */
package jp.co.bravolix.openrecviewapp.data.source.api_v5.model

enum class V5PlaylistType(val value: String) {
    Movie("movie"),
    Capture("capture");

    override fun toString(): String {
        return value
    }

    companion object {
        /**
         * Matches on value exactly, so "capture" gives Capture, while null or "Capture" gives
         * null.
         */
        fun from(value: String?): V5PlaylistType? {
            return values().find { it.value == value }
        }
    }
}
