/*
 * Implements Exportable over a StubContract repository and keeps a private selection LiveData of
 * Any.
 */
package app.data.usecase

import androidx.lifecycle.MutableLiveData
import app.data.repository.StubContract
import app.domain.Exportable

class FollowUseCase(private val repository: StubContract): Exportable{
    private val selectedData = MutableLiveData<Any>()
}
