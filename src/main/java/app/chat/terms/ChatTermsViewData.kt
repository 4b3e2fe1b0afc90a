package app.chat.terms

import messaging.content.MessageContent
import java.io.Serializable

/**
 * [ChatTermsDialogFragment]で使用されるデータ構造。
 */
data class ChatTermsViewData(
    val movieId: String,
    val params: MessageContent,
    val isAgreed: Boolean
) : Serializable
