/*
 * Turns a paging resource of movie-tab data for one team channel into Epoxy models, rebuilt each
 * time new data is set. A null resource builds nothing, a resource still loading with no value
 * shows a full-screen loader, and a failed one shows a retry row. Otherwise it adds, in this
 * order, a toast row, the on-air, coming-up and archive/upload sections and, while more pages
 * remain, a loading-more row. All clicks and paging signals go out through the one
 * MovieTabListener, whose start and stop come from Lifecycle.
 */
package jp.co.bravolix.openrecviewapp.feature.discover.ui.movie.team_channel_movie_tab

import android.content.res.Resources
import android.view.View
import app.base.addLoadingFull
import e.a.a.a.b.a.binding.Lifecycle
import app.base.errorState
import app.base.loadingMore
import app.channel.model.Channel
import app.discover.sections.MovieTabViewData
import app.discover.sections.addComingUpSection
import app.discover.sections.addMovieSection
import app.discover.sections.addOnAirSection
import app.domain.resource.PagingResource
import app.ui.binding.toast
import com.airbnb.epoxy.TypedEpoxyController
import app.chat.model.VideoItem as Movie

/**
 * チームチャンネルの動画タブのController。
 */
class TeamChannelMovieTabController(
    private val channel: Channel,
    private val resources: Resources,
    private val listener: MovieTabListener
) : TypedEpoxyController<PagingResource<MovieTabViewData>>() {

    init {
        // With duplicate filtering, Epoxy drops any later model that reuses an id, instead of
        // failing when the sections repeat one.
        setFilterDuplicates(true)
    }

    override fun buildModels(data: PagingResource<MovieTabViewData>?) {
        val boundaryListener = listener
        when {
            data == null -> return
            // The loading check comes before the failure check, so a first load with no value
            // always shows the full loader.
            data.isLoadingWithoutValue() -> addLoadingFull()
            data.isFailed() -> {
                errorState {
                    id("error")
                    onRetry(View.OnClickListener { boundaryListener.start() })
                    // Returning totalSpanCount makes the row span the whole grid width, and the
                    // same holds for the other full-width rows below.
                    spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                }
            }
            else -> {
                // A successful resource with a null value builds nothing, which leaves the list
                // empty.
                val tabData = data.value ?: return // Pagingでコンテンツがnullのときはとりあえずここで抜ける

                // トーストを表示
                toast {
                    id(TOAST_ID)
                    channelId(channel)
                    onClick { _, _, _, _ -> listener.onRetryClick() }
                    spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                }

                // onAir・comingUpの動画追加
                addOnAirSection(tabData.onAirList, resources,
                        onClickSectionHeader = listener::onClickOnAirMore,
                        onClickItem = listener::onClickMovie)

                addComingUpSection(tabData.comingUpList, resources,
                        onClickSectionHeader = listener::onClickComingUpMore,
                        onClickItem = listener::onClickMovie)

                // archive/uploadのを追加
                val allMovieList = tabData.archiveAndUploadList
                addMovieSection(allMovieList, resources, onItemClickListener = listener::onClickMovie)

                // loadingMore
                if (data.hasMore) {
                    loadingMore {
                        // The id includes the tab data's hash, so each new page gives the row a
                        // fresh id. Epoxy then treats it as a new item and binds it again, which
                        // fires onBind once more.
                        id("loadingMore", tabData.hashCode().toString())
                        spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }

                        // Each bind of the loading-more row calls stop on the listener.
                        onBind { _, _, _ ->
                            boundaryListener.stop()
                        }
                    }
                }
            }
        }
    }

    interface MovieTabListener : Lifecycle {
        fun onClickMovie(movie: Movie)

        /**
         * onAirのもっと見るをクリックされたとき
         */
        fun onClickOnAirMore()

        /**
         * comingUpのもっと見るをクリックされたとき
         */
        fun onClickComingUpMore()

        /**
         * トーストがクリックされたとき
         */
        fun onRetryClick()
    }


    companion object {
        private const val TOAST_ID = "toast"
    }
}
