/*
 * Loads the poll entries for the current video from the repository and keeps those that pass the
 * enabled check against that video and the auth toggle. It wraps each one in a PollDetail. addItem
 * must set the video before fetchData runs, because reading the unset lateinit field throws.
 */
package app.poll.usecase

import app.base.isEnabled
import app.chat.model.VideoItem
import app.data.repository.BalanceSource
import app.data.watch.ResourceFlowWatch
import app.domain.Toggle
import app.domain.playlist.PlaylistEditor
import app.poll.PollDetail

class PollHistoryWatchUseCaseImpl(
    private val pollRepository: BalanceSource,
    private val authCheckUseCase: Toggle,
) : ResourceFlowWatch<List<PollDetail>>(), PlaylistEditor {
    lateinit var movie: VideoItem

    override suspend fun fetchData(): List<PollDetail> {
        val items =
            pollRepository.listEntries(movie.id).orEmpty().filterNotNull()
                .filter { it.isEnabled(movie, authCheckUseCase) }
                .map { PollDetail(it, movie) }

        return items
    }

    override fun addItem(movie: VideoItem) {
        this.movie = movie
    }
}
