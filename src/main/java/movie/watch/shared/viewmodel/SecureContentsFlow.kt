/*
 * Maps each MovieDetail from the source to one Boolean. The value is true when the movie's rating
 * is member-only or premium-only, and false otherwise, including when the rating is null.
 */
package movie.watch.shared.viewmodel

import app.base.booleanOrFalse
import app.chat.model.MovieDetail
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SecureContentsFlow(val source: Flow<MovieDetail>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(object : FlowCollector<Any?> {
            override suspend fun emit(value: Any?) {
                val chapter = (value as MovieDetail).movie
                collector.emit(
                    (chapter.rating?.isMemberOnly == true || chapter.rating?.isPremiumOnly == true)
                )
            }
        })
    }
}
