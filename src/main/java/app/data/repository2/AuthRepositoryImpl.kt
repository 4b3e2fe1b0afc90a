/*
 * Keeps login state, built from stored auth and app preferences plus the v3 API, and exposes it as
 * flows that callers observe. Two lazy state flows take their first values from isRunning() and
 * duration when first read. After that they change only when stop() reads those sources again, so
 * any method that changes stored state must be followed by stop(). pause() clears cookies and
 * preferences, fetches the profile again and then publishes the new values. Unauthorized events
 * from the v5 source are passed on only while logged in.
 */
package app.data.repository2

import android.webkit.CookieManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.base.orThrow
import app.data.api.ApiV3
import app.data.api2.UnauthorizedEventSource
import app.data.repository.PlaybackController
import auth.Auth as AuthPreferences
import app.data.source.preference.AppPreferences
import app.support.util.Logger2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter

class AuthRepositoryImpl(
    private val auth: AuthPreferences,
    private val preference: AppPreferences,
    private val apiV5Status: UnauthorizedEventSource,
    private val apiV3: ApiV3,
) : PlaybackController {

    // ログイン中か否か
    private val loggedInState: MutableStateFlow<Boolean> by lazy {
        MutableStateFlow(isRunning())
    }

    /**
     * Holds the value from preference.getBootCount() through duration and is refreshed only by
     * stop().
     */
    private val lastUpdateTime: MutableStateFlow<Long> by lazy {
        MutableStateFlow(duration)
    }

    override val duration: Long
        get() = preference.getBootCount()

    override fun isRunning(): Boolean = auth.isLoggedIn()

    /**
     * orThrow throws on a failed response, so nothing is written to preferences in that case.
     */
    override suspend fun start() {
        val response = apiV3.fetchMyPage().orThrow()
        preference.setFirstLaunchTime(response.nonNullData.user_id)
    }

    /**
     * The order matters: cookies and preferences are wiped first, then start() stores user_id
     * again, and stop() comes last so both flows show the new stored state. If start() throws,
     * stop() is not reached and the flows keep their old values.
     */
    override suspend fun pause() {
        clearCookie()
        preference.clear()
        start()
        stop()
    }

    override suspend fun resume() {
        apiV3.quitAccount()
    }

    override suspend fun skip() {
        apiV3.logout(deviceToken = preference.getRegistrationId())
    }

    override fun observeDuration(): Flow<Long> = lastUpdateTime

    /**
     * Reads both sources again. A state flow drops equal values, so collectors see only real
     * changes.
     */
    override fun stop() {
        lastUpdateTime.value = duration
        loggedInState.value = isRunning()
    }

    override fun observeRunning(): Flow<Boolean> = loggedInState

    override suspend fun readName(): String? {
        return auth.getOneTimeTaken()
    }

    /**
     * Errors are logged and not rethrown, so pause() goes on after a cookie failure.
     */
    private fun clearCookie() {
        runCatching {
            CookieManager.getInstance()?.run {
                removeAllCookies(null)
                flush()
            }
        }.onFailure {
            Logger2.d(it.toString())
        }
    }

    override fun clearState() {
        apiV5Status.notifyUnauthorized()
    }

    /**
     * Uses the same flow as observeRunning(), given as LiveData.
     */
    override fun observeBusy(): LiveData<Boolean> =
        loggedInState.asLiveData()

    /**
     * isRunning() is checked for each event, not once at subscription, so events that arrive while
     * logged out are dropped.
     */
    override fun observeTick(): Flow<Unit> =
        apiV5Status.getEvents().filter { isRunning() }
}
