/*
 * Lists movie sort keys, and each constant keeps its wire string in a private value.
 */
package jp.co.bravolix.openrecviewapp.data.source.api_v5.model

enum class MovieSortMethod(private val value: String) {
    TOTAL_VIEWS("total_views"),
    SCHEDULE_AT("schedule_at"),
    ON_AIR_STATUS("onair_status"),
    LIVE_VIEWS("live_views"),
    CREATED_AT("created_at"),
    /**
     * TOTAL_YELLS and PUBLISHED_AT_ASC store a leading minus, which toString returns unchanged.
     */
    TOTAL_YELLS("-total_yells"),
    POPULARITY("popularity"),
    PUBLISHED_AT_DESC("published_at"),
    PUBLISHED_AT_ASC("-published_at");

    /**
     * Returns the wire value instead of the constant name, so ON_AIR_STATUS gives "onair_status".
     */
    override fun toString(): String {
        return value
    }
}
