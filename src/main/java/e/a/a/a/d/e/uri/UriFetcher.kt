/*
 * Turns a link string into a Uri after flushing the injected target.
 */
package e.a.a.a.d.e.uri

import android.net.Uri
import app.core.util.helper.fetchUri
import app.data.link.UriResolver
import app.data.repository.FlushTarget
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UriFetcher(
    private val logRepository: FlushTarget,
) : UriResolver {
    override suspend fun resolveUri(link: String): Uri {
        logRepository.flush()

        // The fetch runs on the IO dispatcher and starts only after the flush above completes.
        return withContext(Dispatchers.IO) {
            link.fetchUri()
        }
    }
}
