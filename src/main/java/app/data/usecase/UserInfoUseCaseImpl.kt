/*
 * Implements Shareable over a NetworkStatus; at construction it wires a MediatorLiveData that
 * wraps each upload status in a Resource.
 */
package app.data.usecase

import androidx.lifecycle.MediatorLiveData
import app.data.repository.NetworkStatus
import app.domain.Shareable
import app.domain.resource.Resource
import app.upload.movie.work.UploadState

class UserInfoUseCaseImpl(private val repository: NetworkStatus) :
    Shareable {
    init {
        // Built but never kept.
        MediatorLiveData<Resource<UploadState?>>().apply {
            // Seeds with the status current at construction; setting value here means the
            // constructor must run on the main thread.
            value = Resource(repository.observeStatus().value)
            // Each new status replaces the data but keeps the prior exception and loading flag,
            // with loading false when unset; sources deliver only while the mediator has active
            // observers.
            addSource(repository.observeStatus()) { newValue ->
                value = Resource(
                    value = newValue,
                    exception = value?.exception,
                    isLoading = value?.isLoading ?: false
                )
            }
        }
    }
}
