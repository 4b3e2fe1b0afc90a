/*
 * Restarts the app inside one test and checks that Auth reads back the login saved between the two
 * starts, instead of opening a new guest session.
 */
package auth.impl

import org.robolectric.RuntimeEnvironment
import app.endpoints.VideoPrefs
import auth.Auth
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import stubs.start.StartApp

/** J3: the stored login survives a restart; the second start reads the same session. */
@RunWith(RobolectricTestRunner::class)
class AuthImplTest {

    @Test
    fun storedLoginSurvivesARestart() = runBlocking {
        StartApp.api.answer("POST", "/api/v5/session", """{"terminal_id":"uuid-guest","user_token":"guest-token"}""")
        // At the first start only the guest session answer exists, so getAuthInfo gives the guest
        // terminal id.
        assertEquals("uuid-guest", KoinJavaComponent.get(Auth::class.java).getAuthInfo().uuid)
        VideoPrefs.saveLoginSession(42L, "uuid-1", "user-token-1", "user-key-1", "access-token-1")

        // The second start: a fresh Koin graph and fresh stand-ins over the same storage.
        (RuntimeEnvironment.getApplication() as StartApp).onCreate()
        val auth = KoinJavaComponent.get(Auth::class.java)
        val info = auth.getAuthInfo()

        assertTrue(auth.isLoggedIn())
        assertEquals("uuid-1", info.uuid)
        assertEquals("access-token-1", info.accessToken)
        // No session request is in the log after the restart, which shows the saved session was
        // read rather than fetched.
        assertTrue(StartApp.api.requests().none { it.path == "/api/v5/session" })
    }
}
