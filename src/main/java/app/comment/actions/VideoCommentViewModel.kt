/*
 * Holds a buffered channel of legacy comment items and exposes it to observers as LiveData wrapped
 * as a single event.
 */
package app.comment.actions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import app.base.toSingleLiveEvent
import app.data.repository.EntryUpdater
import jp.co.bravolix.openrecviewapp.legacy.network.model.CommentItem
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

class VideoCommentViewModel(
    val commentRepository: EntryUpdater

) : ViewModel() {

    /**
     * Senders suspend only once the buffer is full. receiveAsFlow hands each item to just one
     * collector.
     */
    val commentChannel = Channel<CommentItem>(Channel.BUFFERED)
    val comments = commentChannel.receiveAsFlow().asLiveData().toSingleLiveEvent()
}
