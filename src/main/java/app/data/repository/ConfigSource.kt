/*
 * Declares one suspend call that returns a Toast2 or null.
 */
package app.data.repository

import app.domain.toast.Toast2

interface ConfigSource {
    suspend fun getCurrentConfig(): Toast2?
}
