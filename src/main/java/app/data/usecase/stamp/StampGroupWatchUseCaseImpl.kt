/*
 * Builds the stamp group list from the channels given to setItems and picks which group to show.
 * fetchData restores the tab from the saved sort order and publishes it on tabFlow. setDetail also
 * publishes a tab and saves its key, so the next fetchData brings back the user's choice. isBusy
 * mirrors the running state.
 */
package app.data.usecase.stamp

import app.channel.model.Channel
import app.channel.state.ChannelKey
import app.channel.state.ChannelSource
import app.channel.state.StampGroup
import app.data.repository.ClipRepository
import app.data.repository.RunController
import app.data.repository.SectionBuilder
import app.data.watch.ResourceFlowWatch
import app.feed.detail.DetailRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull

class StampGroupWatchUseCaseImpl(
    private val stampGroupRepository: SectionBuilder,
    private val stampHistoryRepository: ClipRepository,
    private val premiumRepository: RunController
) : ResourceFlowWatch<List<StampGroup>>(), DetailRepository {
    /**
     * Starts empty, so a fetch before setItems builds from an empty list.
     */
    private var stamps: List<Channel> = emptyList()
    private val tabFlow: MutableStateFlow<ChannelSource?> = MutableStateFlow(null)

    override val detailState: Flow<ChannelSource> get() {
        // filterNotNull hides the initial null, so collectors receive nothing until fetchData or
        // setDetail first sets a tab.
        return tabFlow.asStateFlow().filterNotNull()
    }

    override suspend fun fetchData(): List<StampGroup> {
        val result = stampGroupRepository.buildItems(stamps)
        val savedTab = stampHistoryRepository.getSortOrder()
        val selectedTab = when (savedTab) {
            is ChannelKey.Group -> {
                // A saved group id that is missing from result yields null, so the fallback below
                // picks the first group.
                result.find { it.id == savedTab.id }?.let { ChannelSource.ValueSource(it) }
            }

            is ChannelKey.EmptyKey -> {
                // EmptySource is not null, so the first-item fallback is skipped and the empty tab
                // stays selected.
                ChannelSource.EmptySource
            }

            null -> null
        }
        // For example, a saved key of group 7 with result ids [3, 5] gives null here, so group 3
        // is shown.
        val displayTab = selectedTab ?: result.firstOrNull()?.let { ChannelSource.ValueSource(it) }
        // With an empty result and no restored tab, tabFlow keeps its previous value.
        if (displayTab != null) {
            tabFlow.value = displayTab
        }
        return result
    }

    override fun setItems(channel: Channel, cast: List<Channel>) {
        val allStamps = arrayListOf<Channel>().apply {
            // The given channel always comes first, followed by cast in its order.
            add(channel)
            addAll(cast)
        }
        this.stamps = allStamps
    }

    override val isBusy: Flow<Boolean> get() {
        return premiumRepository.observeRunning()
    }

    override fun setDetail(tab: ChannelSource) {
        tabFlow.value = tab
        // Saves the key so that the next fetchData restores this tab.
        stampHistoryRepository.setSortOrder(tab.toKey())
    }
}
