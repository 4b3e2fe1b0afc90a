/*
 * Passes on only the comment events whose movieId equals the given movie's identifyId. Events for
 * any other movie are dropped, and the rest keep their order.
 */
package app.comment.actions

import app.domain.sync.CommentEvent
import jp.co.bravolix.openrecviewapp.legacy.network.model.Movie
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MovieFilteredCommentFlow(
    private val source: Flow<CommentEvent>,
    private val movie: Movie

) : Flow<CommentEvent> {

    override suspend fun collect(collector: FlowCollector<CommentEvent>) {

        source.collect {

            if(movie.identifyId == it.movieId) {
                collector.emit(it)
            }
        }
    }
}
