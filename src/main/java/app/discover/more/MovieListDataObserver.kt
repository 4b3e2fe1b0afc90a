/*
 * Forwards every observed value to the activity's controller as a paging resource of video items.
 */
package app.discover.more

import androidx.lifecycle.Observer
import app.chat.model.VideoItem
import app.domain.resource.PagingResource
import jp.co.bravolix.openrecviewapp.feature.discover.ui.more.MovieListActivity

internal class MovieListDataObserver(private val activity: MovieListActivity) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(it: Any?) {
        // Erasure means only PagingResource is checked, not the list type, and a null value
        // throws.
        activity.controller.setData(it as PagingResource<List<VideoItem>>)
    }
}
