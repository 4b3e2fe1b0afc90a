/*
 * Sends a message through a chat-terms check for the current chat room and reports the result as
 * events. sendMessage runs the check in the view model's scope. A general failure posts its
 * exception to errorEvents. A terms requirement posts view data for agreement, carrying the
 * message and agreement state, to messageEvents. Any other result posts nothing.
 */
package app.comment.actions

import androidx.lifecycle.ViewModel
import app.chat.model.MovieDetail
import app.chat.terms.ChatTermsViewData
import app.chat.terms2.ChatTermsRepository
import app.chat.terms2.ChatTermsRepository.ChatTermsResult
import app.support.util.LiveEvent
import jp.co.bravolix.openrecviewapp.legacy.network.model.Movie
import kotlinx.coroutines.launch
import messaging.content.MessageContent
import androidx.lifecycle.viewModelScope

class VideoReplyCommentViewModel(
    private val messageSendUseCase: ChatTermsRepository

) : ViewModel() {

    val messageEvents = LiveEvent<ChatTermsViewData>()

    val errorEvents = LiveEvent<Throwable>()

    var chatRoom : MovieDetail? = null

    var movie : Movie? = null

    var parentId : Long? = null

    fun sendMessage(message: MessageContent) {

        // chatRoom must be set before sending. With no chatRoom, the call does nothing and no
        // event is posted.
        chatRoom?.run {

            this@VideoReplyCommentViewModel.viewModelScope.launch {

                when (val result = messageSendUseCase.checkChatTerms(this@run, message)) {

                    is ChatTermsResult.OtherError -> {

                        errorEvents.post(result.exception)
                    }

                    is ChatTermsResult.RequireChatTermsError -> {

                        messageEvents.post(

                            ChatTermsViewData(
                                movieId = this@run.movie.id,
                                params = message,
                                isAgreed = result.isAgreed
                            )
                        )
                    }
                    else -> Unit
                }
            }
        }
    }
}
