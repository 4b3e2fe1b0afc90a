/*
 * Renders an archive ranking section through the shared movie helper. A tapped movie goes to
 * openMovie with its section, and the helper's second handler passes its section to
 * openViewRankedMovieList.
 */
package app.feed.builder

import android.content.res.Resources
import app.feed.Section
import feed.ui.actions.FeedActionListener
import feed.ui.actions.FeedItemBuilder
import com.airbnb.epoxy.EpoxyController

class ArchiveRankingSectionBuilder {

    fun build(controller: EpoxyController, section: Section, res: Resources, listener: FeedActionListener) {
        // Throws ClassCastException for any other Section subtype. After the cast, section is
        // smart-cast, so movies can be read.
        section as Section.ArchiveRanking
        FeedItemBuilder.addMovies(
            section,
            controller,
            section.movies,
            res,
            handler1@{ sec, item -> listener.openMovie(sec, item) },
            handler2@{ listener.openViewRankedMovieList(it) }
        )
    }
}
