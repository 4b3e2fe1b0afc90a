/*
 * Builds a game movie section as grid rows. First comes a tag cell for the game, which opens the
 * game on tap. Then come at most two rows of movie cells, each opening its movie on tap. Cells are
 * added to the controller in that order, tag first.
 */
package app.feed.builder

import android.content.res.Resources
import app.feed.Section
import app.ui.binding.ChannelItemCell
import app.ui.binding.TagCell
import feed.ui.actions.FeedActionListener
import jp.co.bravolix.openrecviewapp.R
import com.airbnb.epoxy.EpoxyController

class MovieGridSectionBuilder {

    fun build(controller: EpoxyController, section: Section, res: Resources, listener: FeedActionListener) {
        section as Section.GameMovie
        TagCell().apply {
            // The tag cell's id is keyed by the section identifier, so each game section gets its
            // own header id.
            id(section.identifier, "game")
            clickListener { _, _, _, _ ->
                listener.openGame(section, section.game.game)
            }
            spanSizeOverride(IdentitySpanSize)

            title(section.game)
        }.also(controller::add)

        // For example, a grid count of 3 takes at most 6 movies, which fills two rows. Shorter
        // lists simply give fewer cells.
        val spanCount = res.getInteger(R.integer.movie_cell_grid_num)
        val items = section.movies.take(spanCount * 2)
        val idPrefix = "${section.identifier}:movie"
        for (item in items) {
            ChannelItemCell().apply {
                id(item.id, "$idPrefix")
                // The clicked model's data() supplies the movie, so the lambda does not rely on
                // the loop variable.
                clickListener { model, _, _, _ ->
                    listener.openMovie(section, model.data())
                }
                // Each cell takes an equal share of the row, spanCount cells to a row.
                spanSizeLookup { totalSpanCount, _, _ -> totalSpanCount / spanCount }
                movie(item)
            }.also(controller::add)
        }
    }
}
