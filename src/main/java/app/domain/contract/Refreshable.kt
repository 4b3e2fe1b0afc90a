/*
 * Declares a nullable loading StateFlow, a cancel call and a suspending refresh.
 */
package app.domain.contract

import kotlinx.coroutines.flow.StateFlow

interface Refreshable {
    fun observeLoading(): StateFlow<Boolean?>
    fun cancel()
    suspend fun refresh()
}
