/*
 * Turns a stream of comment events into a stream of their comments, emitting each event's comment
 * in arrival order.
 */
package app.comment.actions

import app.domain.sync.CommentEvent
import app.model.comment.Comment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CommentEnvelopeMapFlow(
    private val source: Flow<CommentEvent>
): Flow<Comment> {

    override suspend fun collect(collector: FlowCollector<Comment>) {
        source.collect {
            collector.emit(it.comment)
        }
    }
}
