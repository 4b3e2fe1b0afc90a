package app.feed.builder

import android.content.res.Resources
import app.feed.Section
import feed.ui.actions.FeedActionListener
import feed.ui.actions.FeedItemBuilder
import com.airbnb.epoxy.EpoxyController

class RiseChannelSectionBuilder {

    fun build(controller: EpoxyController, section: Section, res: Resources, listener: FeedActionListener) {
        // Throws ClassCastException unless the section is a RiseChannel. The cast also smart-casts
        // section so its movies can be passed on.
        section as Section.RiseChannel
        // Renders a rise channel section through the shared movie helper. Tapping a movie opens it
        // with its section, and the helper's second handler opens the date movie list.
        FeedItemBuilder.addMovies(
            section,
            controller,
            section.movies,
            res,
            handler1@{ sec, item -> listener.openMovie(sec, item) },
            handler2@{ listener.openDateMovieList(it) }
        )
    }
}
