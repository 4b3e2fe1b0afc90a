/*
 * Renders a tag section through the shared tag helper. A tapped tag opens its tag movies with the
 * section.
 */
package app.feed.builder

import android.content.res.Resources
import app.feed.Section
import feed.ui.actions.FeedActionListener
import feed.ui.actions.FeedItemBuilder
import com.airbnb.epoxy.EpoxyController

class TagSectionBuilder {

    fun build(controller: EpoxyController, section: Section, res: Resources, listener: FeedActionListener) {
        // Throws ClassCastException for any other Section subtype. After the cast, tags can be
        // read directly.
        section as Section.Tag
        FeedItemBuilder.addTags(
            section,
            controller,
            section.tags,
            res
        ) { sec, tag -> listener.openTagMovies(sec, tag) }
    }
}
