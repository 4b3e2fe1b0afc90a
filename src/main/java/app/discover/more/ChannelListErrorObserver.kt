/*
 * Forwards each non-null Throwable from an observed LiveData to the activity's contentViewModel
 * and skips nulls; any other value type throws ClassCastException.
 */
package app.discover.more

import androidx.lifecycle.Observer
import jp.co.bravolix.openrecviewapp.feature.discover.ui.more.ChannelListActivity

class ChannelListErrorObserver(private val activity: ChannelListActivity) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        (t as Throwable?)?.let {
            activity.contentViewModel.postError(it)
        }
    }
}
