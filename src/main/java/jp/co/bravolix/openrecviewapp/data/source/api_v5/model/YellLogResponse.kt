/*
 * Describes one logged yell: its message, type, product, sending and receiving users, chat id and
 * moderation, deletion and banned-word flags, with every field nullable.
 */
package jp.co.bravolix.openrecviewapp.data.source.api_v5.model

data class YellLogResponse(
        val id: Long?,
        val message: String?,
        val created_at: String?,
        val yell_type: String?,
        val yell: YellProductResponse?,
        val user: UserResponse?,
        val to_user: UserResponse?,
        val is_moderating: Boolean?,
        val is_deleted: Boolean?,
        val has_banned_word: Boolean?,
        val chat_id: Long?
)
