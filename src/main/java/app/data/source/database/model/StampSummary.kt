package app.data.source.database.model

/**
 * Read view of a stored stamp row; every field may be null.
 */
interface StampSummary {
    fun getId(): Long?
    fun getName(): String?
    fun getImageUrl(): String?
    fun getGroupId(): Long?
    fun getChannelId(): String?
    fun getUsageCount(): Int?
}
