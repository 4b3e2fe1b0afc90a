package app.legacy.ui.channel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.search.SearchSource
import app.support.util.LiveEvent
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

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

    /**
     * Watches the channel's membership; each change is passed on through membershipChanges. The
     * watch starts once per view model (loaded), so a screen built again does not add another.
     */
    fun watch(channelId: String) {
        if (loaded) return
        loaded = true
        membershipChangeObserveUseCase.search(channelId)
            .onEach { setup() }
            .launchIn(viewModelScope)
    }
}
