/*
 * Builds a supporter movie ranking section. It adds a header, then a horizontal carousel of
 * supporter movie cells, each wired to a listener that opens its movie. The header is added before
 * the carousel, so it appears above it.
 */
package app.feed.builder

import android.content.res.Resources
import app.base.dpToPx
import app.feed.Section
import app.ui.binding.SupporterMovieCellBindingModel as SupporterMovieCell
import app.ui.binding.addCarousel
import feed.ui.actions.FeedActionListener
import feed.ui.actions.FeedItemBuilder
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.EpoxyController

class SupporterMovieSectionBuilder {

    fun build(controller: EpoxyController, section: Section, res: Resources, listener: FeedActionListener) {
        section as Section.SupporterMovieRanking

        // Unlike the capture section, this header gets no load-more callback.
        FeedItemBuilder.addHeader(section, controller)

        val cells = section.movies.map { item ->
            SupporterMovieCell().apply {
                // The model id is the movie id alone. It is not scoped to the section, unlike the
                // carousel id below.
                id(item.id)
                movie(item)
                clickListener(SupporterMovieClickListener<SupporterMovieCell, DataBindingEpoxyModel.DataBindingHolder>(listener, section))
            }
        }
        // Only bottom padding of 18dp is given here. The other paddings are left to addCarousel's
        // defaults.
        controller.addCarousel(
            id = "${section.identifier}:supporter_movie",
            cells = cells,
            res = res,
            bottomPadding = 18.dpToPx
        )
    }
}
