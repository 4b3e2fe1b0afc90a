/*
 * Forwards each observed Throwable to the activity's sharedViewModel; a null value throws
 * NullPointerException at the non-null assertion.
 */
package app.discover.more

import androidx.lifecycle.Observer
import jp.co.bravolix.openrecviewapp.feature.discover.ui.more.TagMovieListActivity

class TagMovieListErrorObserver(val activity: TagMovieListActivity) : Observer<Throwable> {
    override fun onChanged(t: Throwable?) {
        activity.sharedViewModel.postError(t!!)
    }
}
