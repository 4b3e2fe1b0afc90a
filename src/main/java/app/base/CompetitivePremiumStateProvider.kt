/*
 * Contract for view models of re-sortable lists: two observable flags and a refresh trigger, with
 * the state owned by the implementation.
 */
package app.base

import androidx.lifecycle.LiveData

/**
 * State of a list whose sort of type [T] can be changed: [premiumState] is true while a new sort is
 * being applied, [isRefreshing] while the list reloads.
 */
interface CompetitivePremiumStateProvider<T> {
    val premiumState: LiveData<Boolean>
    val isRefreshing: LiveData<Boolean>
    fun refresh()
}
