/*
 * Names two feed groups whose toString yields their string, so TOP gives "top".
 */
package jp.co.bravolix.openrecviewapp.data.source.api_v5.model

enum class V5FeedGroup(private val value: String) {
    TOP("top"),
    CATEGORY("category");

    override fun toString(): String {
        return value
    }
}
