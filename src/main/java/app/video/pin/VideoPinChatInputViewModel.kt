/*
 * Checks an outgoing pin chat message against the chat terms and reports the outcome through three
 * one-shot events. An accepted message signals completion, a terms requirement emits the data the
 * view needs to show the terms, and a failure emits the exception.
 */
package app.video.pin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat.terms.ChatTermsViewData
import app.chat.terms2.ChatTermsRepository
import app.movie.mapper.MovieMapper.toKotlinMovieDetail
import app.support.util.LiveEvent
import jp.co.bravolix.openrecviewapp.legacy.network.model.Movie
import kotlinx.coroutines.launch
import messaging.content.MessageContent

class VideoPinChatInputViewModel(
    private val messageSendUseCase: ChatTermsRepository
) : ViewModel() {

    /**
     * Set once a terms requirement comes back; from then on close() no longer signals completion.
     */
    private var isSending = false
    val errorEvent = LiveEvent<Throwable>()
    val completeEvent = LiveEvent<Unit?>()
    val sentMessageEvent = LiveEvent<ChatTermsViewData>()

    /**
     * Completion is emitted here only while no terms requirement is pending, so the input stays
     * open for the terms flow.
     */
    fun close() {
        if (!isSending) {
            completeEvent.post(null)
        }
    }

    var currentMovie: Movie? = null

    fun sendMessage(message: MessageContent) {
        // With no current movie the send is silently skipped and no event fires.
        val movie = currentMovie?.let { toKotlinMovieDetail(it) } ?: return

        viewModelScope.launch {
            when (val result = messageSendUseCase.checkChatTerms(movie, message)) {
                is ChatTermsRepository.ChatTermsResult.Accepted -> {
                    completeEvent.post(null)
                }
                is ChatTermsRepository.ChatTermsResult.RequireChatTermsError -> {
                    isSending = true
                    // The third argument is positional and carries whether the user has already
                    // agreed, as the result reports it.
                    val sentMessage = ChatTermsViewData(
                        movieId = movie.movie.id,
                        params = message,
                        result.isAgreed
                    )
                    sentMessageEvent.post(sentMessage)
                }
                is ChatTermsRepository.ChatTermsResult.OtherError -> {
                    // isSending is left as it was, so a failed check does not block closing.
                    errorEvent.post(result.exception)
                }
            }
        }
    }


}
