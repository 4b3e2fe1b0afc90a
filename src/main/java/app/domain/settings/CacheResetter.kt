/*
 * Single suspending reset call that returns no value.
 */
package app.domain.settings

interface CacheResetter {
    suspend fun resetData()
}
