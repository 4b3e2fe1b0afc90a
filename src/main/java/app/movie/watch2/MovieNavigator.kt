/*
 * Implements ActivityLauncher by sending navigation to the legacy router or by building poll
 * screens. Subscription targets that show an on-air movie go to openPurchase, and all others open
 * the channel through openGenre. Poll history results come back through an activity result
 * contract.
 */
package app.movie.watch2

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.channel.model.ChannelWithOnAirMovie
import app.chat.model.VideoItem
import app.movie.upload.MyUploadedMovie
import app.nav.ActivityLauncher
import app.nav.NavigatorActions
import app.nav.ProfileRouter
import app.nav.contract.PollHistoryRequest
import app.poll.PollDetail
import app.poll.history.PollHistoryContract
import app.poll.vote.PollFragment

class MovieNavigator(private val casWatchRouter: ProfileRouter,
                     private val legacyRouter: NavigatorActions) : ActivityLauncher {
    /**
     * This must be called before the activity is started, as registerForActivityResult requires;
     * the callback receives the contract's result, which may be null.
     */
    override fun registerLauncher(activity: ComponentActivity, f: (PollDetail?) -> Unit): ActivityResultLauncher<PollHistoryRequest> {
        return activity.registerForActivityResult(PollHistoryContract()) {
            f.invoke(it)
        }
    }

    override fun openSheet(activity: Activity, movie: MyUploadedMovie) {
        legacyRouter.scheduleAt(activity, movie.legacyId)
    }

    override fun openSubscribe(activity: Activity, data: ChannelWithOnAirMovie) {
        val onAirMovie = data.onAirMovie
        if (onAirMovie is VideoItem.OnAir) {
            openPurchase(activity, onAirMovie)
        } else {
            legacyRouter.openGenre(activity, data.channel)
        }
    }

    override fun openPurchase(activity: Activity, movie: VideoItem) {
        // the flag is read, but every movie opens through the legacy router
        movie.isCasEnabled
        legacyRouter.openDetails(activity, movie, null)
    }

    /**
     * The movie id is stored under movie_id, the same key MovieRecommendFragment reads its id
     * from.
     */
    override fun createFragment(movieId: String): Fragment {
        return PollFragment().apply {
            arguments = bundleOf("movie_id" to movieId)
        }
    }
}
