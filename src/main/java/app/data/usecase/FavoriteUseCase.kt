/*
 * Implements Printable over a StubContract repository and keeps a private selection LiveData of
 * Any.
 */
package app.data.usecase

import androidx.lifecycle.MutableLiveData
import app.data.repository.StubContract
import app.domain.Printable

class FavoriteUseCase(private val repository: StubContract):
    Printable {
    private val selectedData = MutableLiveData<Any>()
}
