/*
 * Exposes the counter store's enabled stream as LiveData through isFlagged.
 */
package app.data.usecase.studio

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.data.repository.CounterStore
import app.feed.game.GameFlagSource

class UploadStatusUseCaseImpl constructor(
    private val repository: CounterStore,
) : GameFlagSource {

    /**
     * Built once at construction, so every read of isFlagged returns this same instance.
     */
    private val stateLiveData = repository
        .observeEnabled()
        .asLiveData()

    override val isFlagged: LiveData<Boolean> get() = stateLiveData

}
