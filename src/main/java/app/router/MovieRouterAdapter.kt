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
        // The movie id is passed as phoneNumber, and movieParams is not forwarded.
        legacyRouter.openWebView(
            activity = activity,
            phoneNumber = movieId,
            topic = null,
            closeAfter = null,
        )
    }
}
