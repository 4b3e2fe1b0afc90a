/*
 * Single suspending login call that takes a key string and reports its outcome through Result2.
 */
package app.data.login

import app.domain.resource.Result2

interface LoginService {
    suspend fun login(key: String): Result2<Unit>
}
