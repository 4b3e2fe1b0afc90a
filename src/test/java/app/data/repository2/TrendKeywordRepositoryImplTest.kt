/*
 * Checks that the HistoryLoader bound in Koin reads the trend-keywords path through the stub
 * server on StartApp.api. Served JSON rows come back as candidates in their served order, and a
 * null keyword comes back as an empty string. A 400 reply with an error body comes back as an
 * ApiException, which also converts to the legacy API error type. Each test registers its stub
 * answer before it calls loadHistory.
 */
package app.data.repository2

import app.data.repository.HistoryLoader
import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException
import jp.co.bravolix.openrecviewapp.legacy.toFenronorErrorException
import jp.co.bravolix.openrecviewapp.model.exception.ApiException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import stubs.start.StartApp

/** A Retrofit repository as the app wires it: a served answer becomes its model, a served error an exception. */
@RunWith(RobolectricTestRunner::class)
class TrendKeywordRepositoryImplTest {

    /**
     * Both tests register their answer on this one path.
     */
    private val path = "/external/api/v5/trend-keywords"

    @Test
    fun servedKeywordsBecomeSearchCandidates() = runBlocking {
        StartApp.api.answer("GET", path, """[{"keyword":"apex","type":"game"},{"keyword":null,"type":"tag"}]""")

        val candidates = KoinJavaComponent.get(HistoryLoader::class.java).loadHistory()

        // Two rows in, two candidates out: "apex" as served, and "" for the row whose keyword is
        // null.
        assertEquals(listOf("apex", ""), candidates.map { it.keyword })
    }

    @Test
    fun servedErrorBecomesApiExceptionWithTheServersCodeAndMessage() = runBlocking {
        StartApp.api.answer("GET", path, 400, """{"errorCode":1204,"message":"bad keyword"}""")

        // runCatching turns the thrown error into a value, so the checks below can examine it; if
        // nothing is thrown, error is null and the type check fails.
        val error = runCatching { KoinJavaComponent.get(HistoryLoader::class.java).loadHistory() }.exceptionOrNull()

        assertTrue("got $error", error is ApiException)
        error as ApiException
        // The body's errorCode 1204 is expected in the exception's status, and the body's message
        // in its errorCode field.
        assertEquals(1204, error.status)
        assertEquals("bad keyword", error.errorCode)
        val legacy = error.toFenronorErrorException()
        assertEquals(FenronorErrorException.TYPE_API, legacy.errorType)
    }
}
