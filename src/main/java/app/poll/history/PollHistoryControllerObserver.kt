/*
 * Passes every Resource emission, null included, straight to the activity's controller, which
 * redraws the poll history list from it.
 */
package app.poll.history

import androidx.lifecycle.Observer
import app.domain.resource.Resource
import jp.co.bravolix.openrecviewapp.feature.movie_watch.ui.poll.history.PollHistoryActivity

class PollHistoryControllerObserver(
    private val activity: PollHistoryActivity,
) : Observer<Resource<PollHistoryViewData>?> {

    override fun onChanged(it: Resource<PollHistoryViewData>?) {
        activity.controller.setData(it)
    }
}
