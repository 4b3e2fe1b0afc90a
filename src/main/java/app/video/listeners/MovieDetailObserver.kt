/*
 * Each emission looks up the view model through Koin's ViewModelCompat with the activity as owner,
 * which gives the instance kept for that activity. The newest detail then overwrites movieDetail.
 */
package app.video.listeners

import androidx.lifecycle.Observer
import app.chat.model.MovieDetail
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivity
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerViewModel
import org.koin.androidx.viewmodel.compat.ViewModelCompat

/**
 * Hands each loaded movie detail to the player's view model, which needs it to send chat, check
 * tickets and follow chapters.
 */
class MovieDetailObserver(private val activity: VideoPlayerActivity) : Observer<MovieDetail> {
    override fun onChanged(value: MovieDetail) {
        ViewModelCompat.getViewModel(activity, VideoPlayerViewModel::class.java).movieDetail = value
    }
}
