/*
 * Builds the Epoxy list for a paged channel ranking. It shows a full loader while the first load
 * has no value and a retry row on failure. Otherwise it adds a period header, one row per ranked
 * channel and, while more pages exist, a loading-more row. The header is built before the empty
 * check, so an empty ranking still shows the period selector above an empty-state image and
 * message. Clicks on rows, the header and retry, and the stop call made when the loading-more row
 * binds, all go through RankingListener.
 */
package jp.co.bravolix.openrecviewapp.feature.discover.ui.ranking

import android.content.res.Resources
import android.view.View
import app.base.addEmptyState
import app.base.addLoadingFull
import e.a.a.a.b.a.binding.Lifecycle
import app.base.errorState
import app.base.header
import app.base.loadingMore
import app.base.toFormattedMonth
import app.channel.model.BillingPeriod
import app.channel.model.ChannelWithOnAirMovie
import app.domain.resource.PagingResource
import app.ui.binding.channelRankModel
import channel.ranking.ui.ChannelRankingViewData
import com.airbnb.epoxy.TypedEpoxyController
import jp.co.bravolix.openrecviewapp.R

/**
 * ランキングのController。
 */
class RankingController(
    val listener: RankingListener,
    private val resources: Resources,
) : TypedEpoxyController<PagingResource<ChannelRankingViewData>>() {
    init {
        setFilterDuplicates(true)
    }

    override fun buildModels(data: PagingResource<ChannelRankingViewData>?) {
        val boundaryListener = listener
        when {
            data == null -> return
            // Loading without a value is checked first, so a failure is reported only when that
            // case does not apply.
            data.isLoadingWithoutValue() -> addLoadingFull()
            data.isFailed() -> {
                errorState {
                    id("error")
                    onRetry(View.OnClickListener { boundaryListener.start() })
                    spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                }
            }
            else -> {
                // A successful resource with a null value builds no models at all, not even the
                // header.
                val rankData = data.value ?: return // Pagingでコンテンツがnullのときはとりあえずここで抜ける

                // header
                buildHeader(rankData.sortType)

                if (rankData.channelRanks.isEmpty()) {
                    addEmptyState(
                        imageResId = R.drawable.img_empty_detail_game_creator_01,
                        message = resources.getString(R.string.message_empty_ranking_user)
                    )
                    // Returning here also skips the loading-more row, even when hasMore is true.
                    return
                }

                // rank
                rankData.channelRanks.forEach {
                    channelRankModel {
                        // The id comes from the nested channel id. With duplicate filtering on, a
                        // channel listed twice keeps only its first row.
                        id(it.channel.channel.id)

                        // The channel is read from the clicked model, not from the loop variable,
                        // so it always matches the row that was bound.
                        onClick { model, _, _, _ ->
                            boundaryListener.onRankingItemClick(model.channelRank().channel)
                        }

                        channelRank(it)
                    }
                }

                // loadingMore
                if (data.hasMore) {
                    loadingMore {
                        // A hash-based id gives each new page a fresh row, so it rebinds and calls
                        // stop again.
                        id("loadingMore", rankData.hashCode().toString())
                        spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }

                        onBind { _, _, _ ->
                            boundaryListener.stop()
                        }
                    }
                }
            }
        }
    }

    private fun buildHeader(type: BillingPeriod) {
        // Monthly with a date puts the formatted month into ranking_x. Monthly with a null date
        // falls back to the plain month label, and Other uses the week label.
        val periodTitle = when (type) {
            is BillingPeriod.Monthly -> type.date?.let {
                resources.getString(R.string.ranking_x, it.toFormattedMonth())
            } ?: resources.getString(R.string.ranking_period_month)
            is BillingPeriod.Other -> resources.getString(R.string.ranking_period_week)
        }

        header {
            id(TITLE_ID)
            title(resources.getString(R.string.select_period))
            body(periodTitle)
            // Tapping the header asks the listener to open period selection.
            onClickListener(View.OnClickListener { listener.onSelectPeriodClick() })
            spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
        }
    }

    companion object {
        private const val TITLE_ID = "title_id"
    }

    interface RankingListener : Lifecycle {
        fun onRankingItemClick(item: ChannelWithOnAirMovie)
        fun onSelectPeriodClick()
    }
}
