/*
 * Contract for submitting capture updates and removing an item by movie id, and for observing
 * result captures and string messages as flows.
 */
package app.data.repository

import app.capture.Capture
import app.capture.UpdateCaptureParams
import kotlinx.coroutines.flow.Flow

interface ActionDispatcher {
    suspend fun removeItem(movieId: String)
    fun observeMessage(): Flow<String>
    fun observeResult(): Flow<Capture>
    suspend fun submit(params: UpdateCaptureParams): Capture
}
