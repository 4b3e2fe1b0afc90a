package app.router

import android.app.Activity
import app.chat.model.MovieParams
import app.nav.NavigatorActions
import app.nav.ProfileRouter

class MovieRouterAdapter(
    private val legacyRouter: NavigatorActions,
) : ProfileRouter {
    override fun openProfile(
        activity: Activity,
        movieId: String,
        movieParams: MovieParams?,
    ) {
        // movieParams is not forwarded, so the movie plays from the start.
        legacyRouter.openWebView(
            activity = activity,
            id = movieId,
            position = null,
            secretKey = null,
        )
    }
}
