/*
 * Forwards each value it observes to the activity's controller, treating that value as a paging
 * resource of playlist summaries whatever T is declared as.
 */
package app.playlist.ui.more

import androidx.lifecycle.Observer
import app.playlist2.PlaylistSummary
import app.domain.resource.PagingResource
import jp.co.bravolix.openrecviewapp.feature.playlist.ui.more.MoreUserPlaylistsActivity

class ActivityObserver<T>(private val activity: MoreUserPlaylistsActivity) : Observer<T> {
    override fun onChanged(value: T) {
        val resource = value as PagingResource<List<PlaylistSummary>>
        activity.controller.setData(resource)
    }
}
