package app.data.usecase

import androidx.lifecycle.MutableLiveData
import app.data.repository.StubContract
import app.domain.Taggable

/**
 * Holds a repository and private LiveData but exposes neither.
 */
class MovieListUseCase(private val repository: StubContract): Taggable {
    private val selectedData = MutableLiveData<Any>()
}
