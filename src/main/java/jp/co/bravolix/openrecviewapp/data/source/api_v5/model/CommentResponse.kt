/*
 * Holds one chat comment with its stamp, yell, author, chat settings and badges nested as other
 * response types; every field is nullable, so readers must handle null for each.
 */
package jp.co.bravolix.openrecviewapp.data.source.api_v5.model

data class CommentResponse(
        val id: Long?,
        val reply_id: Long?,
        val message: String?,
        val created_at: String?,
        val stamp: StampResponse?,
        val yell: YellProductResponse?,
        val user: UserResponse?,
        val chat_setting: ChatSettingResponse?,
        val badges: List<BadgeResponse>?
) {

    /**
     * Per-comment display settings attached to the author.
     */
    data class ChatSettingResponse(
            val name_color: String?,
            val is_premium_hidden: Boolean?
    )
}
