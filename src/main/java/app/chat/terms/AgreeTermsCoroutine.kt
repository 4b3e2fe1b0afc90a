package app.chat.terms

import app.chat.model.MovieDetail
import app.domain.resource.Result2
import messaging.content.MessageContent
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal suspend fun ChatTermsViewModel.agree(
    currentUser: MovieDetail,
    agreementParams: MessageContent
) {

    // The agree event is reported before the send request, so it is recorded even when the request
    // fails.
    chatTermsAgreeUseCase.onEvent(currentUser.movie)

    // Success posts a null dismiss event; failure forwards the exception. The dialog closes in
    // both cases.
    when (
        val result = movieMessageSendUseCase.requestChatTerms(
            currentUser,
            agreementParams
        )
    ) {
        is Result2.Success -> dismissEvent.value = null
        is Result2.Failure -> errorEvent.value = result.exception
    }
}

/**
 * The agreement as a coroutine block for the dialog's binding, which launches it in the view
 * model's scope; the continuation argument of that call is not used.
 */
internal class AgreeTermsCoroutine(
    private val viewModel: ChatTermsViewModel,
    private val currentUser: MovieDetail,
    private val agreementParams: MessageContent,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.agree(currentUser, agreementParams)
}
