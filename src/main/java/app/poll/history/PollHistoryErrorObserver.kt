/*
 * Forwards each non-null Throwable to the activity's poll view model through postError and ignores
 * null emissions.
 */
package app.poll.history

import androidx.lifecycle.Observer
import jp.co.bravolix.openrecviewapp.feature.movie_watch.ui.poll.history.PollHistoryActivity

class PollHistoryErrorObserver(
    private val activity: PollHistoryActivity,
) : Observer<Throwable?> {

    override fun onChanged(it: Throwable?) {
        if (it != null) {
            activity.pollViewModel.postError(it)
        }
    }
}
