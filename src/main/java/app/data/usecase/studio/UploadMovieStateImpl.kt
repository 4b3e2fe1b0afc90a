/*
 * Exposes the file repository's progress and readiness as upload state.
 */
package app.data.usecase.studio

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.data.repository.FileRepository as UploadMovieRepository
import app.feed.game.GameStatusSource

/**
 * [GameStatusSource] 구현체입니다.
 */
class UploadMovieStateImpl internal constructor(
    private val repository: UploadMovieRepository
) : GameStatusSource {

    /**
     * Each read builds a new LiveData from observeProgress rather than sharing one.
     */
    override val isLoaded: LiveData<Boolean> get() {
        return repository
            .observeProgress()
            .asLiveData()
    }

    override val isEmpty: Boolean get() {
        return repository.isReady()
    }
}
