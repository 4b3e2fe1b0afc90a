package app.usecase.impl.watch

import app.chat.model.VideoItem
import app.data.player.EventListener
import app.data.repository.LongStore

class WatchHistoryRecorder(
    private val repository: LongStore
) : EventListener {
    override fun onEvent(movie: VideoItem) {
        // Each event overwrites the stored time for that channel, so only the most recent
        // watch time per channel is kept.
        repository.writeLong(movie.channel.id, System.currentTimeMillis())
    }
}
