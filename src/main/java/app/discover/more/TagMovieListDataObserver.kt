/*
 * Hands each observed value to the activity's list controller as a PagingResource of
 * TagMovieListViewData.
 */
package app.discover.more

import androidx.lifecycle.Observer
import app.domain.resource.PagingResource
import jp.co.bravolix.openrecviewapp.feature.discover.ui.more.TagMovieListActivity

class TagMovieListDataObserver(private val activity: TagMovieListActivity) : Observer<Any> {
    override fun onChanged(t: Any) {
        activity.controller.setData(t as PagingResource<TagMovieListViewData>)
    }
}
