/*
 * Turns movie resources into a VideoItem stream. Whatever is set on movies reaches combinedSource
 * through FavoriteObserver, which pushes out the resource's movie.
 */
package app.data.usecase

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.chat.model.MovieDetail
import app.chat.model.VideoItem
import app.data.repository.ItemRepository
import app.data.repository.NoteSource
import app.data.repository.TokenStore
import app.domain.Hideable
import app.domain.resource.Resource

class HomeUseCase(
    private val movieRepository: TokenStore,
    private val followRepository: ItemRepository,
    private val favoriteRepository: NoteSource
) : Hideable {

    val movies = MutableLiveData<Resource<MovieDetail>>()

    private val combinedSource = MediatorLiveData<VideoItem>().apply {

        // MediatorLiveData observes movies only while combinedSource itself has an active
        // observer.
        addSource(movies, FavoriteObserver(this))
    }

    // Forwards the movie of each loaded resource to the mediator
    class FavoriteObserver(
        private val mediator: MediatorLiveData<VideoItem>
    ) : Observer<Resource<MovieDetail>> {
        override fun onChanged(o: Resource<MovieDetail>) {
            val newList: VideoItem? = o.value?.movie
            // A resource with no value, or with no movie, sets the mediator to null.
            mediator.value = newList
        }
    }
}
