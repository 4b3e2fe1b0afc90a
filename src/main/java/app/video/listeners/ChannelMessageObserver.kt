/*
 * Each emitted Throwable is mapped through AppError.fromThrowable, and its message is shown as a
 * short toast on the player activity. Every emission shows its own toast.
 */
package app.video.listeners

import android.widget.Toast
import androidx.lifecycle.Observer
import app.error.AppError
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivity

/**
 * Shows the error of a failed follow or unfollow of the movie's channel.
 */
class ChannelMessageObserver(private val activity: VideoPlayerActivity) : Observer<Throwable> {
    override fun onChanged(value: Throwable) {
        Toast.makeText(activity, AppError.fromThrowable(value).getErrorMessage(), Toast.LENGTH_SHORT).show()
    }
}
