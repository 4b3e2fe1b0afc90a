/*
 * A contract for activity-level navigation: it registers a result launcher, opens screens for an
 * uploaded movie, a channel subscription or a video purchase, and builds a fragment from a string.
 */
package app.nav

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import app.channel.model.ChannelWithOnAirMovie
import app.chat.model.VideoItem
import app.movie.upload.MyUploadedMovie
import app.nav.params.LaunchInput
import app.poll.PollDetail

interface ActivityLauncher {

    /**
     * Needs a ComponentActivity, not a plain Activity. The launcher takes LaunchInput, and the
     * callback must handle a null PollDetail.
     */
    fun registerLauncher(
        activity: ComponentActivity,
        onResult: (PollDetail?) -> Unit
    ): androidx.activity.result.ActivityResultLauncher<LaunchInput>

    fun openSheet(activity: Activity, movie: MyUploadedMovie)
    fun openSubscribe(activity: Activity, channel: ChannelWithOnAirMovie)
    fun openPurchase(activity: Activity, video: VideoItem)
    fun createFragment(video: String): Fragment
}
