/*
 * Describes one entry of a yell ranking: rank, total yells, latest message, both users and
 * moderation and deletion flags, all nullable.
 */
package jp.co.bravolix.openrecviewapp.data.source.api_v5.model

data class YellRankResponse(
        val rank: Long?,
        val last_message: String?,
        val total_yells: Long?,
        val user: UserResponse?,
        val to_user: UserResponse?,
        val is_moderating: Boolean?,
        val is_deleted: Boolean?
)
