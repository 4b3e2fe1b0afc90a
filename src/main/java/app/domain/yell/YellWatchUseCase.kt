/*
 * Contract exposing the sendable yell products as a flow of Resource, with loading and error
 * state, plus a suspending refresh.
 */
package app.domain.yell

import app.domain.resource.Resource
import app.yell.model.YellProduct
import kotlinx.coroutines.flow.Flow

/**
 * Watches the yell products that can be sent.
 */
interface YellWatchUseCase {
    fun getData(): Flow<Resource<List<YellProduct>>>

    suspend fun refresh()
}
