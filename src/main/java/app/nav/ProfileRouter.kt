/*
 * Opens the profile for a user id, with optional MovieParams.
 */
package app.nav

import android.app.Activity
import app.chat.model.MovieParams

interface ProfileRouter {

    fun openProfile(
        activity: Activity,
        userId: String,
        movieParams: MovieParams?
    )
}
