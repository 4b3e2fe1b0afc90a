package app.comment.actions

import app.model.comment.Comment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Narrows a comment stream to one thread. An id above 0 selects that single comment; 0 or less
 * keeps only comments with no replyId.
 */
class ThreadFilteredCommentFlow(

    private val source: Flow<Comment>,

    private val parentCommentId: Long

) : Flow<Comment> {

    override suspend fun collect(collector: FlowCollector<Comment>) {

        source.collect {

            // Ids above 0 select that comment; otherwise only top-level comments pass
            val result = when {

                parentCommentId > 0 -> it.id == parentCommentId

                else -> it.replyId == null
            }

            if (result) {
                collector.emit(it)
            }
        }
    }
}
