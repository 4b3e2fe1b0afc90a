/*
 * Extends StateProvider with a LiveData of the premium state.
 */
package app.base

import androidx.lifecycle.LiveData

interface PremiumStateProvider<T> : StateProvider {
    fun getPremiumState(): LiveData<Boolean>
}
