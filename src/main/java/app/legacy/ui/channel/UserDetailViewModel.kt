package app.legacy.ui.channel

import androidx.lifecycle.ViewModel
import app.data.search.SearchSource
import app.support.util.LiveEvent

/**
 * Holds a one-shot membership event and a loaded flag for the user detail screen.
 */
class UserDetailViewModel(
    private val membershipChangeObserveUseCase: SearchSource
) : ViewModel() {

    var loaded = false
    val membershipChanges = LiveEvent<Unit>()

    /**
     * Delegates to UserDetailSetupCoroutine, which only emits a null value on membershipChanges.
     */
    suspend fun setup() = UserDetailSetupCoroutine.invoke(this)
}
