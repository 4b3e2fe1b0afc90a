/*
 * Contract for raising unauthorized events and observing them as a flow.
 */
package app.data.api2

import kotlinx.coroutines.flow.Flow

interface UnauthorizedEventSource {
    fun notifyUnauthorized()
    fun getEvents(): Flow<Unit>
}
