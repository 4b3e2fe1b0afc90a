/*
 * Holds one poll as an Item subtype, with all fields nullable, including its list of VoteItem
 * entries.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model

data class PollItem(
        val id: String?,
        val title: String?,
        val status: String?,
        val startedAt: String?,
        val endedAt: String?,
        val target: String?,
        val totalCount: Int?,
        val pollThumbnailUrl: String?,
        val voteThumbnailUrl: String?,
        val votes: List<VoteItem>?
) : Item()
