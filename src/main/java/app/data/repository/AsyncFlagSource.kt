/*
 * Contract for a single suspending check that yields a Boolean.
 */
package app.data.repository

interface AsyncFlagSource {
    suspend fun check(): Boolean
}
