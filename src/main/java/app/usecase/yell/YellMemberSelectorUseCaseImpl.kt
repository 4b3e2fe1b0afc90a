/*
 * Builds a shuffled list of channels to pick from. It uses league members when a league id is set,
 * and the supplied casts otherwise. setYell must be called before fetchData because selectorData
 * is lateinit. Entries whose id equals the session token are removed. The movie's channel goes
 * first only when it is not the token's, owner yell is enabled and no league is used.
 */
package app.usecase.yell

import app.channel.model.Channel
import app.data.repository.PlaybackController
import app.data.repository.SessionRepository
import app.data.repository.SummaryFetcher
import app.data.watch.ResourceFlowWatch
import app.data.yell.YellSelector
import app.data.yell.YellSelector.YellMemberSelectorData
import kotlin.random.Random

class YellMemberSelectorUseCaseImpl(
    private val leagueRepository: SummaryFetcher,
    private val meRepository: SessionRepository,
    private val authRepository: PlaybackController
) : ResourceFlowWatch<List<Channel>>(), YellSelector {
    private lateinit var selectorData: YellMemberSelectorData

    override suspend fun fetchData(): List<Channel> {
        val leagueId = selectorData.leagueId
        // A null and an empty league id both fall back to the casts.
        val members = if (leagueId.isNullOrEmpty()) {
            selectorData.casts
        } else {
            leagueRepository.fetchSummary(leagueId).members
        }
        // Seeded shuffle: the same movie and auth value give the same order
        val random = Random(selectorData.movieId.hashCode() * authRepository.duration)
        val members2 = members.filter { meRepository.getToken() != it.id }
            .shuffled(random)
        return if (meRepository.getToken() != selectorData.movieChannel.id
            && selectorData.isEnableOwnerYell && leagueId.isNullOrEmpty()
        ) {
            listOf(selectorData.movieChannel) + members2
        } else {
            members2
        }
    }

    override fun setYell(data: YellMemberSelectorData) {
        selectorData = data
    }
}
