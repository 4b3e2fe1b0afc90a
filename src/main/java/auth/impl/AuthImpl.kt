/*
 * Builds auth details on each call, under a mutex. It loads stored credentials, or, when none
 * exist, requests a session and saves it. It then derives a fresh random key and its sha1
 * signature. getOneTimeTaken feeds these details into the one-time endpoint.
 */
package auth.impl

import app.base.sha1
import auth.Auth
import auth.model.AuthInfo
import jp.co.bravolix.openrecviewapp.data.source.auth_impl.model.AuthInfoLocal
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.security.SecureRandom

class AuthImpl(
    private val createApi: CreateApi,
    private val authApi: AuthApi,
    private val local: AuthLocal
) : Auth {

    /**
     * Serializes getAuthInfo, so concurrent callers cannot both find storage empty and each create
     * and save a separate session.
     */
    private val mutex = Mutex()

    override fun isLoggedIn(): Boolean = local.isLoggedIn()

    override suspend fun getOneTimeTaken(): String {
        val info = getAuthInfo()
        // An empty access token is sent when the stored access token is null.
        return authApi.postOneTime(info.uuid, info.accessToken ?: "").onetime_token
    }

    override suspend fun getAuthInfo(): AuthInfo = mutex.withLock {
        val appInfo = local.getAuthInfo()
            ?: createApi.getSession()
                .let {
                    AuthInfoLocal(
                        uuid = it.terminal_id,
                        legacyRecxUserToken = it.user_token,
                    )
                }
                .also { local.saveAuthInfo(it) }
        val uuid = appInfo.uuid
        // 20 random uppercase letters A-Z
        val secretKey = SecureRandom().let { random ->
            StringBuilder().apply {
                for (i in 0 until 20) {
                    append((random.nextInt(26) + 'A'.code).toChar())
                }
            }.toString()
        }
        // The signature is sha1 of the random key followed by the stored user token, so it changes
        // with every call even when the stored credentials do not.
        val signatureKey = sha1(secretKey + appInfo.legacyRecxUserToken)
        AuthInfo(
            uuid = uuid,
            legacyRandom = secretKey,
            legacyToken = signatureKey,
            accessToken = appInfo.accessToken,
        )
    }
}
