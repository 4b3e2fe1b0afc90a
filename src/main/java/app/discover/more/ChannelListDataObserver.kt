/*
 * Passes each value from an observed LiveData straight to the activity's list controller.
 */
package app.discover.more

import androidx.lifecycle.Observer
import app.channel.model.ChannelWithOnAirMovie
import app.domain.resource.PagingResource
import jp.co.bravolix.openrecviewapp.feature.discover.ui.more.ChannelListActivity

class ChannelListDataObserver(private val activity: ChannelListActivity) : Observer<Any> {
    override fun onChanged(t: Any) {
        // Only PagingResource is checked at runtime; its list type is erased.
        activity.controller.setData(t as PagingResource<List<ChannelWithOnAirMovie>>)
    }
}
