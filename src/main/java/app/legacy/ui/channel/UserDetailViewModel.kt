package app.legacy.ui.channel

import androidx.lifecycle.ViewModel
import app.support.util.LiveEvent
import app.domain.membership.MembershipChangeObserveUseCase

/**
 * Holds a one-shot membership event and a loaded flag for the user detail screen.
 */
class UserDetailViewModel(
    private val membershipChangeObserveUseCase: MembershipChangeObserveUseCase
) : ViewModel() {

    var loaded = false
    val membershipChanges = LiveEvent<Unit>()

    /**
     * Delegates to UserDetailSetupCoroutine, which only emits a null value on membershipChanges.
     */
    suspend fun setup() = UserDetailSetupCoroutine.invoke(this)
}
