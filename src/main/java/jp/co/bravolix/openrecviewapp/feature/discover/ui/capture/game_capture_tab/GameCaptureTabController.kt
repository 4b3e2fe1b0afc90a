/*
 * Builds the Epoxy models for a grid tab of one game's captures from two inputs: a condition label
 * and a paging resource of captures. A link row naming the game always comes first. The paging
 * state then picks one branch: a full-width loading view, an error row with retry, or a title row
 * showing the condition with a settings button, followed by the captures or an empty state, plus a
 * load-more row while more pages exist. Clicks and binds reach the Listener through small callback
 * classes, and all full-width rows use the shared FullSpanLookup instances.
 */
package jp.co.bravolix.openrecviewapp.feature.discover.ui.capture.game_capture_tab

import android.content.res.Resources
import android.view.View
import app.base.LoadingMoreModel
import app.base.addEmptyState
import app.base.addLoadingFull
import e.a.a.a.b.a.binding.Lifecycle
import app.base.errorStateModel
import app.base.linkModel
import app.base.loadingMoreModel
import app.base.titleModel
import app.ui.binding.CaptureModel_ as CaptureModel
import app.ui.binding.captureModel
import app.capture.Capture
import app.domain.resource.PagingResource
import app.text.UiText
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.OnModelBoundListener
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.Typed2EpoxyController
import jp.co.bravolix.openrecviewapp.R

/**
 * Creates [EpoxyModel]s describing the UI of the game capture tab.
 */
class GameCaptureTabController(
    private val resources: Resources,
    private val gameName: String,
    private val listener: Listener
) : Typed2EpoxyController<UiText, PagingResource<List<Capture>>?>() {

    /**
     * Extends Lifecycle, whose start is called by the retry button and whose stop is called when
     * the load-more row binds.
     */
    interface Listener :
        Lifecycle {
        /**
         * Called when a user clicks a [Capture].
         */
        fun onCaptureClick(capture: Capture)

        /**
         * Call when a user clicks a link.
         */
        fun onLinkClick()

        fun onConditionClick()
    }

    init {
        // With this on, a model whose id repeats one already added in the same build is dropped
        // instead of causing an error, for example if the captures list holds the same id twice.
        setFilterDuplicates(true)
    }

    override fun buildModels(rs: UiText?, captures: PagingResource<List<Capture>>?) {
        linkModel {
            id(LINK_ID)
            text(resources.getString(R.string.channel_capture, gameName))
            clickListener { _, _, _, _ -> listener.onLinkClick() }
            spanSizeOverride(FullSpanLookup.LINK_SPAN)
        }
        // With no paging resource yet, only the link row is shown.
        captures ?: return

        if (captures.isLoadingWithoutValue) {
            addLoadingFull()
        } else if (captures.isFailed) {
            errorStateModel {
                id("error")
                retryClickListener(RetryClickListener(listener))
                spanSizeOverride(FullSpanLookup.ERROR_SPAN)
            }
        } else {
            // Creates models from prepared data.
            val data = captures.value ?: return
            titleModel {
                id(TITLE_ID)
                // A null condition gives null text, so the title row shows no condition.
                val condition = rs?.resolve(resources)
                text(condition)
                buttonText(resources.getString(R.string.condition_setting))
                onClickListener { _ ->
                    listener.onConditionClick()
                }
                spanSizeOverride(FullSpanLookup.TITLE_SPAN)
            }



            if (data.isEmpty()) {
                addEmptyState(message = resources.getString(R.string.message_empty_ranking_capture))
            } else {
                // Read once and shared by every item's span size lookup.
                val spanCount = spanCount

                data.forEach { capture ->
                    captureModel {
                        // The null second part makes the model id depend on the capture id alone.
                        id(capture.id, null as CharSequence?)
                        data(capture)
                        clickListener(CaptureClickListener(this@GameCaptureTabController))
                        // Each item spans totalSpanCount / spanCount; for example, a grid of 6
                        // with a controller spanCount of 3 gives each item 2 spans, so three fit
                        // in a row.
                        spanSizeOverride(ItemSpanSizeLookup(spanCount))
                    }
                }

                if (captures.hasMore) {
                    loadingMoreModel {
                        // Adding the list's hash gives the row a new id whenever the list changes,
                        // so Epoxy treats it as a new model and binds it again, and
                        // LoadMoreCallback fires once more for the next page.
                        id("loadingMore", data.hashCode().toString())
                        spanSizeOverride(FullSpanLookup.LOADING_SPAN)
                        loadMoreCallback(LoadMoreCallback(listener))
                    }
                }

            }
        }
    }

    /**
     * A span size lookup for EpoxyModels that should take the full span width.
     */
    private class FullSpanLookup
    private constructor(// Hides the constructor so that these singletons are the only instances in use.
        private val value: Int
    ) :
        EpoxyModel.SpanSizeOverrideCallback {
        // Returns the whole row width whatever the position or item count.
        override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
            return totalSpanCount
        }

        companion object {
            val ERROR_SPAN = FullSpanLookup(0)
            val LOADING_SPAN = FullSpanLookup(1)
            val LINK_SPAN = FullSpanLookup(2)
            val TITLE_SPAN = FullSpanLookup(3)
        }
    }

    /**
     * A span size lookup for EpoxyModels that should take a small amount of the span width.
     */
    private class ItemSpanSizeLookup(private val spanCount: Int) :
        EpoxyModel.SpanSizeOverrideCallback {
        override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
            return totalSpanCount / spanCount
        }
    }

    private class CaptureClickListener(
        private val controller: GameCaptureTabController
    ) : OnModelClickListener<CaptureModel, DataBindingEpoxyModel.DataBindingHolder> {
        override fun onClick(
            model: CaptureModel,
            parentView: DataBindingEpoxyModel.DataBindingHolder,
            clickedView: View,
            position: Int
        ) {
            // Reads the capture back from the clicked model, so each listener holds only the
            // controller and not the capture itself.
            controller.listener.onCaptureClick(model.data())
        }
    }

    private class LoadMoreCallback(private val listener: Lifecycle) :
        OnModelBoundListener<LoadingMoreModel, DataBindingEpoxyModel.DataBindingHolder> {
        override fun onModelBound(
            model: LoadingMoreModel,
            boundObject: DataBindingEpoxyModel.DataBindingHolder,
            position: Int
        ) {
            listener.stop()
        }
    }

    private class RetryClickListener(private val listener: Lifecycle) : View.OnClickListener {
        override fun onClick(v: View) {
            listener.start()
        }
    }

    companion object {
        private const val LINK_ID = "link"
        private const val TITLE_ID = "title_id"
    }
}
