/*
 * Holds the state behind the cast-follow dialog: the list of followable cast channels, a loading
 * flag, and one-shot dismiss and error events. load fetches the movie's SharedViewModel from a
 * scope keyed by movie id and turns its current casts into Followee entries. Those entries drive
 * liveChannels through a switchMap. follow and followAll launch in viewModelScope, clear loading
 * on both outcomes and publish failures as errorEvent.
 */
package app.movie.castfollow

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.channel.model.Channel
import app.channel.model.Followee
import app.data.favorite.FavoriteQuery
import app.data.favorite.FavoriteStore
import app.di.definitions2.SharedScope
import app.di.module.MovieQualifiers
import app.domain.Toggle
import movie.watch.shared.viewmodel.SharedViewModel
import app.support.util.LiveEvent
import kotlinx.coroutines.launch

class CastFollowViewModel(
        private val channelFollowUseCase: FavoriteStore,
        private val channelWatchUseCase: FavoriteQuery,
        private val authCheckUseCase: Toggle
) : ViewModel() {

    /**
     * Set at the start of load so the fragment's guard skips any later call on this instance.
     */
    var loaded = false
    lateinit var movieSharedViewModel: SharedViewModel

    private val channels = MutableLiveData<List<Followee>>()
    /**
     * Whenever channels gets a new list, getAll is queried again for that list and its LiveData
     * replaces the previous source.
     */
    val liveChannels: LiveData<List<Followee>> = Transformations.switchMap(channels) {
        channelWatchUseCase.getAll(it)
    }
    val dismissEvent = LiveEvent<Unit>()
    val loading = MutableLiveData<Boolean>()
    val errorEvent = LiveEvent<Throwable>()

    fun load(movieId: String) {
        loaded = true
        // the movie's shared view model is looked up in the movie's own scope
        movieSharedViewModel = SharedScope.getOrCreateScope(movieId, MovieQualifiers.qualifier).scope.get()
        // Casts whose channel canHandle accepts are dropped. For example, three casts with one
        // accepted yield two Followee entries. A missing state or cast list gives an empty list.
        val casts = movieSharedViewModel.getCurrentState()?.casts
                ?.filterNot { authCheckUseCase.canHandle(it.channel) }
                ?.map { Followee(it.channel, it.isFollowing) }
                ?: listOf()
        channels.value = casts
    }

    fun follow(channel: Channel) = viewModelScope.launch {
        loading.value = true
        channelFollowUseCase.update(channel).handle(
                onSuccess = {
                    loading.value = false
                },
                onFailure = {
                    loading.value = false
                    errorEvent.value = it
                }
        )
    }

    fun followAll(targets: List<Followee>) = viewModelScope.launch {
        loading.value = true
        channelFollowUseCase.addAll(targets).handle(
                onSuccess = {
                    loading.value = false
                    dismissEvent.value = null
                },
                onFailure = {
                    loading.value = false
                    errorEvent.value = it
                }
        )
    }
}
