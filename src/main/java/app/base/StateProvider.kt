/*
 * Exposes a refresh action and a LiveData of the membership status.
 */
package app.base

import androidx.lifecycle.LiveData

interface StateProvider {
    fun refresh()
    fun getMembershipStatus(): LiveData<Boolean>
}
