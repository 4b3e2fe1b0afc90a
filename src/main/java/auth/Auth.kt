/*
 * Contract for checking login state and obtaining one-time tokens and auth details.
 */
package auth

import auth.model.AuthInfo

interface Auth {
    fun isLoggedIn(): Boolean
    suspend fun getOneTimeTaken(): String
    suspend fun getAuthInfo(): AuthInfo
}
