/*
 * Turns a paged list of feed sections into Epoxy models for a grid list. While nothing has loaded
 * yet it shows a full-screen loading model, and on failure it shows an error model with a retry
 * button. Otherwise it builds each non-empty section with the shared FeedBuilderSet, then
 * dividers, then a loading-more row while more pages remain. Retry clicks call the listener's
 * start(), and binding the loading-more row calls its stop(). Error, loading and divider models
 * all span the full row.
 */
package jp.co.bravolix.openrecviewapp.feature.discover.ui.feed

import android.content.res.Resources
import android.view.View
import app.base.DividerModel
import app.base.ErrorStateModel
import app.base.LoadingMoreModel
import app.base.addLoadingFull
import e.a.a.a.b.a.binding.Lifecycle
import app.feed.Section
import app.domain.resource.PagingResource
import feed.ui.actions.FeedActionListener
import app.feed.builder.FeedBuilderSet
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.OnModelBoundListener
import com.airbnb.epoxy.TypedEpoxyController

class FeedController constructor(
    resources: Resources,
    private val listener: FeedActionListener
) : TypedEpoxyController<PagingResource<List<Section>>>() {

    /**
     * Created once and reused on every buildModels pass. It is given this controller together with
     * the resources and listener.
     */
    private val mainFeedModelBuilder = FeedBuilderSet(this, resources, listener)

    /**
     * Sections whose isEmpty is true produce no models and no divider, and they are left out of
     * the last-section count below.
     */
    private fun List<Section>.exceptEmpty(): List<Section> {
        return filter { !it.isEmpty }
    }

    /**
     * A null resource adds no models, so the list is left empty.
     */
    override fun buildModels(pagingFeeds: PagingResource<List<Section>>?) {
        pagingFeeds?.run {
            val listener = this@FeedController.listener
            when {
                isLoadingWithoutValue() -> addLoadingFull()
                isFailed() -> ErrorStateModel().apply {
                    id("error")
                    retryClickListener(RetryClickListener(listener))
                    spanSizeOverride(FeedSpanLookup.errorLookup)
                }.addTo(this@FeedController)
                else -> {
                    // If the resource is neither loading nor failed and still has no value,
                    // nothing is built.
                    val feeds = value ?: return@run
                    val sections = feeds.exceptEmpty()
                    // With three kept sections and hasMore false, dividers follow indexes 0 and 1
                    // only. With hasMore true all three get one, which separates the last section
                    // from the loading-more row.
                    sections.forEachIndexed { index, feed ->
                        with(mainFeedModelBuilder) { build(feed) }

                        // The last section gets no divider unless more pages follow
                        if (this.hasMore || index != sections.size - 1) {
                            buildDividerIfNeed(feed)
                        }
                    }
                    if (this.hasMore) {
                        LoadingMoreModel().apply {
                            // The id includes the hash of the current list, so new page content
                            // gives a new loading row id and the bind callback runs for it again.
                            id("loadingMore", feeds.hashCode().toString())
                            spanSizeOverride(FeedSpanLookup.loadingLookup)
                            onBind(LoadMoreCallback(feeds, listener))
                        }.addTo(this@FeedController)
                    }
                }
            }
        }
    }

    private fun buildDividerIfNeed(feed: Section) {
        // Toast sections never get a divider.
        if (feed is Section.Toast) return
        DividerModel().apply {
            // Keyed by the section's id plus a fixed suffix, so each section's divider keeps a
            // stable id across rebuilds.
            id(feed.id, DIVIDER_ID)
            spanSizeOverride(DividerSpanLookup.dividerLookup)
        }.addTo(this)
    }

    private class LoadMoreCallback(val value: Any, private val lifecycle: Lifecycle) :
        OnModelBoundListener<LoadingMoreModel, DataBindingEpoxyModel.DataBindingHolder> {
        override fun onModelBound(model: LoadingMoreModel, view: DataBindingEpoxyModel.DataBindingHolder, position: Int) {
            lifecycle.stop()
        }
    }

    private class RetryClickListener(private val lifecycle: Lifecycle) : View.OnClickListener {
        override fun onClick(view: View?) {
            lifecycle.start()
        }
    }

    private class DividerSpanLookup : EpoxyModel.SpanSizeOverrideCallback {
        override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
            return totalSpanCount
        }

        companion object {
            val dividerLookup = DividerSpanLookup()
        }
    }

    /**
     * Both defined types return the full span. Any other type value throws when the span is
     * requested.
     */
    private class FeedSpanLookup(private val type: Int) : EpoxyModel.SpanSizeOverrideCallback {
        override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int =
            when (type) {
                0 -> totalSpanCount
                1 -> totalSpanCount
                else -> throw NullPointerException()
            }

        companion object {
            val errorLookup = FeedSpanLookup(0)
            val loadingLookup = FeedSpanLookup(1)
        }
    }

    companion object {
        private const val DIVIDER_ID = "divider"
    }
}
