/*
 * Declares two suspending calls that act on chat terms for a given movie detail and message
 * content.
 */
package app.chat.terms2

import app.chat.model.MovieDetail
import app.domain.resource.Result2
import messaging.content.MessageContent

interface ChatTermsRepository {

    suspend fun requestChatTerms(
        movieDetail: MovieDetail,
        content: MessageContent
    ): Result2<Unit>

    /**
     * Unlike requestChatTerms, this reports its outcome as one of three ChatTermsResult cases
     * rather than as a Result2.
     */
    suspend fun checkChatTerms(
        movieDetail: MovieDetail,
        content: MessageContent
    ): ChatTermsResult

    sealed class ChatTermsResult {

        object Accepted : ChatTermsResult()

        /**
         * Keeps the isAgreed flag together with the terms error, so callers can branch on it.
         */
        data class RequireChatTermsError(
            val isAgreed: Boolean
        ) : ChatTermsResult()

        data class OtherError(
            val exception: Throwable
        ) : ChatTermsResult()
    }
}
