/*
 * Holds the upload manager screen's state: a paged list of uploaded movies from the list source,
 * errors mapped from that list, and one-shot events for selected movies. Creating it starts
 * loading in its own scope and launches a first refresh. refresh() sets membershipStatus to true,
 * refreshes the source, then sets it back to false.
 */
package app.studio.upload.manager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.base.StateProvider
import app.base.toSingleLiveEvent
import app.domain.resource.PagingResource
import app.feed.game.GameListSource
import app.feed.game.GameStatusSource
import app.feed.game.GameSubmitter
import app.movie.upload.MyUploadedMovie
import app.support.util.LiveEvent
import kotlinx.coroutines.launch

class UploadManagerViewModel(
        checkUseCase: GameStatusSource,
        val moviesWatchUseCase: GameListSource,
        val deleteUseCase: GameSubmitter) : ViewModel(), StateProvider {
    private val membershipStatus = MutableLiveData(false)
    override fun getMembershipStatus(): LiveData<Boolean> = membershipStatus
    val uploadAllowed = checkUseCase.isLoaded
    val movies = moviesWatchUseCase.data as LiveData<PagingResource<List<MyUploadedMovie>>>
    /**
     * Each new list value is mapped to its exception before being turned into a single live event.
     */
    val error = Transformations.map(movies) { it.exception }.toSingleLiveEvent()
    val movieUpdates : LiveEvent<MyUploadedMovie?> = LiveEvent()
    val publishedUpdates : LiveEvent<MyUploadedMovie?> = LiveEvent()

    init {
        moviesWatchUseCase.loadMovies(this.viewModelScope)
        viewModelScope.launch {
            moviesWatchUseCase.refresh()
        }
    }

    override fun refresh() {
        viewModelScope.launch {
            // membershipStatus stays true from here until the suspended source refresh returns.
            membershipStatus.postValue(true)
            moviesWatchUseCase.refresh()
            membershipStatus.postValue(false)
        }
    }

}
