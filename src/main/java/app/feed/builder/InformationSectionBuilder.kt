/*
 * Turns an information section into one horizontal carousel of information cells. Each cell is
 * bound to one item and to a click listener that opens that item's link. No header is added before
 * the carousel.
 */
package app.feed.builder

import android.content.res.Resources
import app.base.dpToPx
import app.feed.Section
import app.ui.binding.InformationModel as InformationCell
import app.ui.binding.addCarousel
import feed.ui.actions.FeedActionListener
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.EpoxyController

class InformationSectionBuilder {

    fun build(controller: EpoxyController, section: Section, res: Resources, listener: FeedActionListener) {
        section as Section.Information
        val cells = section.information.map { item ->
            InformationCell().apply {
                // Unlike the capture cells, the id here is the item id alone, with no section key
                // added.
                id(item.id)
                information(item)
                clickListener(InformationItemClickListener<InformationCell, DataBindingEpoxyModel.DataBindingHolder>(listener, section))
            }
        }
        // The carousel id is scoped to the section identifier. Padding is 12dp above and below and
        // 8dp at the sides, converted to pixels by dpToPx.
        controller.addCarousel(
            id = "${section.identifier}:information",
            cells = cells,
            res = res,
            topPadding = 12.dpToPx,
            bottomPadding = 12.dpToPx,
            horizontalPadding = 8.dpToPx
        )
    }
}
