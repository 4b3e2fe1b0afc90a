package app.data.usecase

import androidx.lifecycle.MutableLiveData
import app.data.repository.EmptyMarkerL
import app.domain.Rateable

/**
 * State is public and mutable, so any caller may post to it.
 */
class StateUseCase(private val repository: EmptyMarkerL): Rateable {
    val state = MutableLiveData<Any>()
}
