/*
 * Builds a StampGroupDetail for the movie set through updateDetail, combining the section pair
 * loaded for that movie id, the isRunning flag and the token from getToken. updateDetail must run
 * before fetchData, because movieDetail is lateinit and fetchData reads it.
 */
package app.data.usecase.stamp

import app.channel.state.StampGroupDetail
import app.chat.model.MovieDetail
import app.data.repository.RunController
import app.data.repository.SectionBuilder
import app.data.repository.SessionRepository
import app.data.watch.ResourceFlowWatch
import app.feed.detail.DetailSource

class StampGroupDetailWatchUseCaseImpl(
    private val stampGroupRepository: SectionBuilder,
    private val premiumRepository: RunController,
    private val meRepository: SessionRepository
) :
    ResourceFlowWatch<StampGroupDetail>(), DetailSource {
    /**
     * Defaults to 0, so a fetch before updateDetail loads the section for id 0.
     */
    private var movieId = 0L
    /**
     * Stays unset until updateDetail runs, and reading it in fetchData before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var movieDetail: MovieDetail
    override suspend fun fetchData(): StampGroupDetail {
        val stampGroupFetch = stampGroupRepository.loadSection(movieId)
        val subscriptionActive = premiumRepository.isRunning()
        // This local shadows the field and holds the token, while the field movieId was already
        // used to load the section above.
        val movieId = meRepository.getToken()
        return StampGroupDetail.create(
            stampGroupFetch.first,
            stampGroupFetch.second,
            subscriptionActive,
            movieId,
            movieDetail
        )
    }

    override fun updateDetail(movieId: Long, movieDetail: MovieDetail) {
        this.movieId = movieId
        this.movieDetail = movieDetail
    }
}
