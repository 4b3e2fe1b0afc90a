/*
 * A contract for a paged list's owner, with no state of its own; screens observe the two LiveData
 * flags and call the two methods.
 */
package app.base

import androidx.lifecycle.LiveData
import app.capture.SyleVioSortType

/**
 * State of a paged capture list: [refreshing] while it reloads, [loadingMore] while a further page
 * loads; [onUpdateNextSort] applies a newly picked sort.
 */
interface RefreshStateProvider {
    val refreshing: LiveData<Boolean>
    val loadingMore: LiveData<Boolean>
    fun refresh()
    fun onUpdateNextSort(type: SyleVioSortType)
}
