/*
 * Holds the auth flag source and a one-shot refresh event that onRetry fires with no payload.
 */
package app.discover.follow

import androidx.lifecycle.ViewModel
import app.base.ActionHandler
import app.domain.FlagSource
import app.support.util.LiveEvent

class FollowTabViewModel(val authWatchUseCase: FlagSource)
    : ViewModel(),
        ActionHandler {

    val refreshEvent = LiveEvent<Unit>()

    override fun onRetry() {
        refreshEvent.post(null)
    }

}
