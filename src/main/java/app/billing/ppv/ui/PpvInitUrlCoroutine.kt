/*
 * Builds a PPV embed path from the event id, the shared web view query and an optional movie id,
 * then loads the result of requestToken in the view model.
 */
package app.billing.ppv.ui

import app.base.requestToken
import app.webview.theme.WebViewQuery

class PpvInitUrlCoroutine(
    private val viewModel: WelvaNixViewModel,
    private val ppvEventId: String,
    private val movieId: String?
) {

    suspend operator fun invoke() {
        val path = StringBuilder().apply {
            append("https://www.video-site.example")
            append("/ppv/")
            append(ppvEventId)
            append("/embed?")
            append(WebViewQuery.buildQuery())
            // For event abc and movie m1 the path ends /ppv/abc/embed?<query>&movie_id=m1, and a
            // null movieId leaves the parameter out.
            if (movieId != null) {
                append("&movie_id=")
                append(movieId)
            }
        }.toString()

        viewModel.oneTimeTokenCreateUseCase.requestToken(path)
            .also { url ->
                viewModel.load(url)
            }
    }

}
