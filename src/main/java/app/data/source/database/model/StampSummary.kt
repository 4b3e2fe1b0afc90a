/*
 * A read-only view of a stored stamp row, in which every field may be null.
 */
package app.data.source.database.model

interface StampSummary {
    val stampId: Long?
    val groupId: Long?
    val stampUrl: String?
    val channelId: String?
    val subsProductId: String?
    val subsProductTier: Int?
}
