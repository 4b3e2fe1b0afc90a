/*
 * Chat comment data: message text, creation time, optional stamp, yell product and subscription
 * badge, plus nested value types for the stamp, the author's profile flags and per-comment chat
 * display settings. All are data classes, so equality and copy work field by field.
 */
package app.model.comment

import app.subscription.SubsBadge
import app.yell.model.YellProduct
import java.util.Date

data class Comment(
    val id: Long,
    val replyId: Long?,
    val message: String,
    val createdAt: Date,
    val stamp: Comment.Stamp?,
    val yell: YellProduct?,
    val user: Comment.User,
    val chatSetting: Comment.ChatSetting,
    val badge: SubsBadge?
) {

    data class Stamp(
        val id: Long,
        val groupId: Long,
        val imageUrl: String
    )

    data class User(
        val id: String,
        val recxUserId: Long,
        val nickname: String,
        val iconImageUrl: String,
        val isPremium: Boolean,
        val isOfficial: Boolean,
        val isFresh: Boolean,
        val isWarned: Boolean
    )

    data class ChatSetting(
        val nameColor: String?,
        val isPremiumHidden: Boolean
    )
}
