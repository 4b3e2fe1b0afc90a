/*
 * Hands each non-null throwable it observes to the activity's message view model as a posted
 * error; null is ignored.
 */
package app.discover.more

import androidx.lifecycle.Observer
import jp.co.bravolix.openrecviewapp.feature.discover.ui.more.MovieListActivity

internal class MovieListErrorObserver(private val activity: MovieListActivity) : Observer<Throwable?> {
    override fun onChanged(it: Throwable?) {
        it?.let { activity.messageViewModel.postError(it) }
    }
}
