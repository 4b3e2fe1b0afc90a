/*
 * Storage contract for login state and saved session credentials, which are null when absent.
 */
package auth.impl

import jp.co.bravolix.openrecviewapp.data.source.auth_impl.model.AuthInfoLocal

interface AuthLocal {
    fun isLoggedIn(): Boolean
    fun getAuthInfo(): AuthInfoLocal?
    fun saveAuthInfo(info: AuthInfoLocal)
}
