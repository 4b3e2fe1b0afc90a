/*
 * Shows a non-null emitted value as an AppError on the list root, then clears the message held by
 * the activity's poll view model; null emissions do nothing.
 */
package app.poll.history

import androidx.lifecycle.Observer
import app.error.AppError
import app.ui.binding4.SpacedListBinding
import jp.co.bravolix.openrecviewapp.feature.movie_watch.ui.poll.history.PollHistoryActivity

class PollHistoryBindingObserver<T>(
    private val activity: PollHistoryActivity,
    private val binding: SpacedListBinding
) : Observer<T> {
    override fun onChanged(it: T?) {
        if (it != null) {
            (it as AppError).bindViewAction(binding.root)
            activity.pollViewModel.clearMessage()
        }
    }
}
