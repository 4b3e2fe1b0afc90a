/*
 * Loads whether an id is stored in NoteSource, and writes a toggled value back to it. setKey must
 * run before fetchData or checkEnabled because movieId is lateinit. fetchData keeps the stored
 * answer in favorite. setEnabled replaces the watched state's value. isEnabled reports whether
 * that value now differs from favorite, and checkEnabled only writes when it does.
 */
package app.usecase.favorite

import app.data.login.SettingsSource
import app.data.repository.NoteSource
import app.data.watch.ResourceFlowWatch
import app.domain.resource.Resource
import app.domain.resource.Result2
import app.domain.resource.toResult2

class FeedUseCase(
    private val favoriteMovieRepository: NoteSource,
) : ResourceFlowWatch<Boolean>(), SettingsSource {
    private lateinit var movieId: String
    private var favorite: Boolean? = null
    override suspend fun fetchData(): Boolean {
        return favoriteMovieRepository.hasItem(movieId).also { favorite = it }
    }

    override fun setKey(id: String) {
        movieId = id
    }

    override val isEnabled: Boolean get() {
        // This is false when there is no state or no value. Example: a fetched true followed by
        // setEnabled(false) gives true.
        return state?.value?.let { favorite != it } ?: false
    }

    override suspend fun checkEnabled(): Result2<Boolean> {
        return runCatching {
            if(isEnabled){
                state?.value?.let {
                    // A true state calls markRead (adds the favourite) and a false one calls
                    // markUnread (removes it); true is returned once either call completes.
                    if (it){
                        favoriteMovieRepository.markRead(movieId)
                    }else{
                        favoriteMovieRepository.markUnread(movieId)
                    }
                    true
                } ?: false
            }
            else {
                false
            }
        }.toResult2()

    }

    override fun setEnabled(isEnabled: Boolean) {
        state?.let { fetchResult ->
            val result = try {
                // A null value stays null, so a toggle made before data arrives is dropped. The
                // exception and the loading flag are carried over unchanged.
                Resource(if (fetchResult.value != null) isEnabled else null, fetchResult.exception, fetchResult.isLoading)
            } catch (e: Throwable) {
                Resource(null, e, fetchResult.isLoading)
            }
            stateFlow.value = result
        }
    }
}
