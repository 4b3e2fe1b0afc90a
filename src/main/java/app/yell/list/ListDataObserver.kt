/*
 * Takes each emitted pair of product resource and selected channel and hands both parts to the
 * fragment's yellListController.setData to redraw the list.
 */
package app.yell.list

import androidx.lifecycle.Observer
import app.channel.model.Channel
import app.domain.resource.Resource
import app.yell.model.YellProduct

class ListDataObserver<T>(private val fragment: YellListFragment) : Observer<T> {
    override fun onChanged(t: T) {
        val pair = t as Pair<Resource<List<YellProduct>>, Channel?>
        val result = pair.first
        val selectedChannel = pair.second
        fragment.yellListController.setData(result, selectedChannel)
    }
}
