/*
 * Holds a member notice message whose type, Subs or Ppv, sets two boolean flags.
 */
package app.chat

import java.io.Serializable

data class MemberNoticeChat(
    val type: NoticeType,
    val message: String,
): Serializable {
    enum class NoticeType {
        Subs, Ppv
    }

    val isPpv: Boolean = type == NoticeType.Ppv

    val isSubs: Boolean = type == NoticeType.Subs
}
