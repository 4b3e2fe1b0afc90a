/*
 * A cold Flow: every collect subscribes to the source anew and forwards each non-null detail, so
 * collectors receive something only once a detail has been loaded.
 */
package movie.watch.shared.viewmodel

import app.chat.model.MovieDetail
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The movie details of a source that may emit null before anything is loaded, with the nulls
 * dropped.
 */
class MovieDetailFlow(private val source: Flow<MovieDetail?>) : Flow<MovieDetail> {
    override suspend fun collect(collector: FlowCollector<MovieDetail>) {
        source.collect { detail ->
            if (detail != null) {
                collector.emit(detail)
            }
        }
    }
}
