/*
 * Keeps a stamp group's stamp list loaded and turns it into per-stamp statuses, plus a flag for
 * whether premium is required. track stores the group and starts two combined flows in the
 * caller's scope; they recompute whenever the raw list, the premium running state or the movie
 * detail changes. setListener supplies the movie detail, and refresh reloads the raw list through
 * fetch. Neither flow emits until every source has a value, and fetch reads the stored group, so
 * track must run before refresh.
 */
package app.data.usecase.stamp

import app.base.booleanOrFalse
import app.chat.model.MovieDetail
import app.channel.state.Stamp
import app.channel.state.StampDetail
import app.channel.state.StampDetail.StampStatus
import app.channel.state.StampGroup
import app.channel.state.StampGroupDetail
import app.data.repository.RunController
import app.data.repository.SessionRepository
import app.data.repository.TrackLoader
import app.domain.resource.Resource
import app.feed.detail.DetailTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach

class StampListWatchUseCaseImpl(
    private val stampRepository: TrackLoader,
    private val premiumRepository: RunController,
    private val meRepository: SessionRepository
) : DetailTracker {
    /**
     * Conflated channels keep only the latest group and movie detail, which value and asFlow read.
     */
    private val stampGroupChannelIn = ConflatedBroadcastChannel<StampGroup>()
    private val movieDetailIn = ConflatedBroadcastChannel<MovieDetail>()

    /**
     * Stays null until the first fetch; the null-filtering readers below hide that state.
     */
    private val stampListRes = MutableStateFlow<Resource<List<Stamp>>?>(null)
    private val stampListItemRes = MutableStateFlow<Resource<List<StampDetail>>?>(null)

    override val data: Flow<Resource<List<StampDetail>>>
        get() = stampListItemRes.asStateFlow().filterNotNull()

    /**
     * Before any result exists, this returns an empty Resource instead of null.
     */
    override val state: Resource<List<StampDetail>>
        get() = stampListItemRes.value ?: Resource(null)

    /**
     * Null means not yet computed, so isTracking emits nothing until the second combine produces a
     * value.
     */
    private val _hasPremium = MutableStateFlow<Boolean?>(null)
    override val isTracking: Flow<Boolean>
        get() = _hasPremium.asStateFlow().filterNotNull()

    override suspend fun refresh() {
        fetch(clear = false)
    }

    /**
     * The stamp list is not paged, so asking for more reloads it.
     */
    override suspend fun loadMore() = refresh()

    /**
     * Both collectors run for as long as scope is active.
     */
    override fun track(stampGroup: StampGroup, scope: CoroutineScope) {
        stampGroupChannelIn.trySend(stampGroup)

        combine(stampListRes.asStateFlow().filterNotNull(), premiumRepository.observeRunning(), movieDetailIn.asFlow()) { data, running, movieDetail ->
            val resource = data!!
            try {
                // A resource without a value, such as a first load or an error, yields null stamps
                // but keeps its exception and loading flag.
                val stamps = resource.value?.let { buildStampItems(it, running, movieDetail) }
                Resource(stamps, resource.exception, resource.isLoading)
            } catch (error: Throwable) {
                // Throws from buildStampItems, such as the one for unsupported group types, become
                // the resource's exception with no items.
                Resource(null, error, resource.isLoading)
            }
        }
            .onEach { stampListItemRes.value = it }
            .launchIn(scope)

        // Recomputes the premium requirement whenever the loaded stamps, premium state or movie detail change
        combine(
            stampListRes.asStateFlow().mapNotNull { it?.value },
            premiumRepository.observeRunning(),
            movieDetailIn.asFlow()
        ) { list, running, movieDetail ->
            StampGroupDetail.create(
                stampGroupChannelIn.value,
                list,
                running,
                meRepository.getToken(),
                movieDetail
            ).isPremiumRequired()
        }
            .onEach { _hasPremium.value = it }
            .launchIn(scope)
    }

    /**
     * Each stamp is checked for availability first; only locked stamps fall through to the
     * group-type rules.
     */
    private fun buildStampItems(stamps: List<Stamp>, isPremium: Boolean, movieDetail: MovieDetail): List<StampDetail> {
        val stampGroup = stampGroupChannelIn.value
        val token = meRepository.getToken()

        return stamps.map { stamp ->
            val stampStatus: StampStatus = when {
                stamp.isAvailableFor(isPremium, token, movieDetail) -> StampStatus.Available
                stampGroup.type is StampGroup.GroupType.Normal -> StampStatus.RequiredPremium
                // A locked stamp in a group that is neither Normal nor Channel has
                // no status and throws; the throw is caught in track and becomes the resource's
                // exception.
                stampGroup.type !is StampGroup.GroupType.Channel -> throw NoWhenBranchMatchedException()
                else -> {
                    // This is the subscription product of the user's active membership in the
                    // group's channel, or null if there is none.
                    val subscription = (stampGroup.type as StampGroup.GroupType.Channel).let { changeOnly ->
                        movieDetail.findActiveMembershipByChannelId(changeOnly.channel.id)?.subsProduct
                    }
                    when {
                        // For a locked stamp in a Channel group: no subsProduct and a subs channel
                        // gives RequireSubs. No subsProduct and no subs channel gives
                        // RequiredPremium. A subsProduct without a membership gives RequireSubs,
                        // and one with a membership gives RequireMoreTier.
                        stamp.subsProduct == null && stampGroup.hasSubsChannel -> StampStatus.RequireSubs
                        stamp.subsProduct == null -> StampStatus.RequiredPremium
                        subscription == null -> StampStatus.RequireSubs
                        else -> StampStatus.RequireMoreTier
                    }
                }
            }
            StampDetail(stamp, stampStatus)
        }
    }

    override fun setListener(movieDetail: MovieDetail) {
        movieDetailIn.trySend(movieDetail)
    }

    private suspend fun fetch(clear: Boolean) {
        // While a load is running, later calls return at once, so overlapping refreshes start only
        // one load.
        if (stampListRes.value?.isLoading.booleanOrFalse()) return

        // With clear false, the previous list stays in the loading resource, so it remains
        // visible.
        stampListRes.value = Resource.loadingFrom(if (clear) null else stampListRes.value)
        val stampGroup = stampGroupChannelIn.value
        stampListRes.value = try {
            Resource(stampRepository.loadTracks(stampGroup))
        } catch (error: Throwable) {
            // The loading resource is passed along, so the error can keep the list it already
            // held.
            Resource.error<List<Stamp>>(error, stampListRes.value)
        }
    }

}
