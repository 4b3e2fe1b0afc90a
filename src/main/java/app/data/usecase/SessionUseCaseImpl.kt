/*
 * Reports Enabled by asking the NetworkStatus on every call whether it is available.
 */
package app.data.usecase

import app.data.repository.NetworkStatus
import app.domain.Enabled

class SessionUseCaseImpl(private val repository: NetworkStatus) : Enabled {
    override fun isEnabled(): Boolean = repository.isAvailable()
}
