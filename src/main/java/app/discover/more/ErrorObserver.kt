/*
 * Forwards each non-null emission to the activity's navViewModel through postError, cast to
 * Throwable; null emissions are ignored.
 */
package app.discover.more

import androidx.lifecycle.Observer
import jp.co.bravolix.openrecviewapp.feature.discover.ui.more.GameListActivity

class ErrorObserver<T>(val activity: GameListActivity) : Observer<T> {
    override fun onChanged(error: T?) {
        if (error != null) {
            activity.navViewModel.postError(error as Throwable)
        }
    }
}
