/*
 * Builds a capture ranking section in two steps: first a header whose load-more action opens
 * popular captures, then a horizontal carousel of capture cells. Every cell gets its own click
 * listener bound to this section. The header is added to the controller before the carousel, so it
 * sits above it.
 */
package app.feed.builder

import android.content.res.Resources
import app.base.dpToPx
import app.feed.Section
import app.ui.binding.CaptureCell_ as CaptureCell
import app.ui.binding.addCarousel
import feed.ui.actions.FeedActionListener
import feed.ui.actions.FeedItemBuilder
import jp.co.bravolix.openrecviewapp.R
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.EpoxyController

class CaptureSectionBuilder {

    fun build(controller: EpoxyController, section: Section, res: Resources, listener: FeedActionListener) {
        section as Section.CaptureRanking

        val onLoadMore = { sec: Section -> listener.openPopularCaptures(sec) }
        FeedItemBuilder.addHeader(section, controller, onLoadMore)

        val cells = section.captures.map { item ->
            CaptureCell().apply {
                // The id joins the capture id with a key scoped to this section. The same capture
                // shown in another section therefore gets a different model id.
                id(item.id, "${section.identifier}:capture")
                capture(item)
                clickListener(CaptureItemClickListener<CaptureCell, DataBindingEpoxyModel.DataBindingHolder>(section, listener))
            }
        }
        // The grid count from resources plus 0.3 is passed to the carousel as a fractional span
        // count. For example, 3 becomes 3.3f.
        val spanCount = res.getInteger(R.integer.capture_cell_grid_num).toFloat() + 0.3f
        controller.addCarousel(
            id = "${section.identifier}:capture",
            cells = cells,
            res = res,
            bottomPadding = 26.dpToPx,
            horizontalPadding = 5.dpToPx,
            spanCount = spanCount
        )
    }
}
