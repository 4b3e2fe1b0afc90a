/*
 * Contract for the user session: clearing it, reading a nullable token and the current MyInfo, and
 * observing MyInfo as a flow. It also covers fetching the profile and loading the config.
 */
package app.data.repository

import app.user.MyInfo
import app.user.MyUser
import app.user.MyUserDetail
import kotlinx.coroutines.flow.Flow

interface SessionRepository {
    fun clearSession()
    fun getToken(): String?
    fun getCurrentStatus(): MyInfo?
    suspend fun fetchProfile(): MyUserDetail
    fun observeSession(): Flow<MyInfo?>
    suspend fun loadConfig(): MyUser
}
