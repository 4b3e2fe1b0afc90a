/*
 * Builds the Epoxy grid for one channel's capture tab from an optional title and a paging resource
 * of captures. Two link rows always come first. After them comes one of four things: a full-screen
 * loader, an error row with retry, or a title row followed by either the captures (with an
 * optional loading-more row) or an empty-state message. Clicks and retries go out through
 * Listener, and each full-width row takes its span size from SpanLookup.
 */
package jp.co.bravolix.openrecviewapp.feature.discover.ui.capture.channel_capture_tab

import android.content.res.Resources
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.Typed2EpoxyController
import jp.co.bravolix.openrecviewapp.R
import app.base.LoadingMoreModel as LoadingMoreModel_
import app.base.addEmptyState
import app.base.addLoadingFull
import app.base.ErrorStateModel as ErrorStateModel_
import app.base.LinkModel_
import app.base.MediumTitleGridModel as TitleModel_
import e.a.a.a.b.a.binding.Lifecycle
import app.capture.Capture
import app.domain.resource.PagingResource
import app.text.UiText
import app.ui.binding.CaptureModel_

/**
 * Both build arguments come from setData, and either may be null.
 */
class ChannelCaptureTabController(
    private val resources: Resources,
    private val channelNickname: String,
    private val listener: Listener
) : Typed2EpoxyController<UiText?, PagingResource<List<Capture>>?>() {

    /**
     * Besides the four clicks, the host gets Lifecycle's start() and stop(): the error row's retry
     * calls start(), and binding the loading-more row calls stop().
     */
    interface Listener : Lifecycle {

        fun onCaptureClicked(capture: Capture)
        fun onCreateLinkClicked()
        fun onLatestLinkClicked()
        fun onConditionSettingClicked()
    }

    init {
        // Models that share an id are dropped, so a capture id that appears twice in the list
        // yields a single row.
        setFilterDuplicates(true)
    }

    override fun buildModels(
        title: UiText?,
        captures: PagingResource<List<Capture>>?
    ) {


        // Both link rows are added before captures is checked, so they show in every state,
        // including a null resource.
        add(
            LinkModel_()
                .id(CREATE_LINK_ID)
                .text(resources.getString(R.string.capture_channel_capture, channelNickname))
                .clickListener { _, _, _, _ -> listener.onCreateLinkClicked() }
                .spanSizeOverride(SpanLookup.CREATE_LINK_SPAN)
        )

        add(
            LinkModel_()
                .id(LATEST_LINK_ID)
                .text(resources.getString(R.string.channel_capture, channelNickname))
                .clickListener { _, _, _, _ -> listener.onLatestLinkClicked() }
                .spanSizeOverride(SpanLookup.LATEST_LINK_SPAN)
        )

        // A null resource shows only the links; loading without data shows a full spinner, and
        // error takes priority over any data it holds.
        if (captures == null) return
        // Example: loading with no value yet gives only the spinner, but loading while a value
        // exists falls to the else branch and keeps showing that list under the title.
        when {
            captures.isLoading && captures.value == null -> addLoadingFull()
            captures.isFailed -> add(
                ErrorStateModel_()
                    .id("error")
                    .onRetry { listener.start() }
                    .spanSizeOverride(SpanLookup.ERROR_SPAN)
            )
            else -> {
                // A resource that is neither loading nor failed and has no value leaves only the
                // two links on screen.
                val list = captures.value ?: return
                add(
                    TitleModel_()
                        .id(TITLE_ID)
                        .text(title?.resolve(resources))
                        .buttonText(resources.getString(R.string.condition_setting))
                        .buttonClickListener { _ -> listener.onConditionSettingClicked() }
                        .spanSizeOverride(SpanLookup.TITLE_SPAN)
                )

                if (list.isNotEmpty()) {
                    // Span count is taken once before the items are built
                    val spanCount = this.spanCount
                    list.forEach { capture ->
                        add(
                            CaptureModel_()
                                .id(capture.id, null)
                                .data(capture)
                                .clickListener { model, _, _, _ -> listener.onCaptureClicked(model.data()) }
                                .spanSizeOverride(
                                    object : EpoxyModel.SpanSizeOverrideCallback {
                                        // Each capture takes totalSpanCount / spanCount spans;
                                        // with 6 total spans and a spanCount of 3, each capture
                                        // takes 2 spans, so three fit on a line.
                                        override fun getSpanSize(
                                            totalSpanCount: Int,
                                            position: Int,
                                            itemCount: Int
                                        ): Int = totalSpanCount / spanCount
                                    }
                                )
                        )
                    }

                    if (captures.hasMore) {
                        // The id carries the list's hash, so each new page gives this row a new id
                        // and Epoxy binds it again, firing onBind once more.
                        add(
                            LoadingMoreModel_()
                                .id("loadingMore", list.hashCode().toString())
                                .spanSizeOverride(SpanLookup.LOADING_SPAN)
                                .onBind { _, _, _ -> listener.stop() }
                        )
                    }
                } else {
                    // The title row is already added above, so it stays visible over the empty
                    // message.
                    addEmptyState(message = resources.getString(R.string.message_empty_ranking_capture))
                }
            }
        }
    }

    companion object {
        private const val CREATE_LINK_ID = "create_link"
        private const val LATEST_LINK_ID = "latest_link"
        private const val TITLE_ID = "title_id"
    }
}
