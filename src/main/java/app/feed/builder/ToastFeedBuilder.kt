/*
 * Adds one full-row toast cell for a Toast section, keyed by the section identifier and "toast".
 * It binds the section's toast and sends clicks through ToastItemClickListener to the action
 * listener.
 */
package app.feed.builder

import android.content.res.Resources
import app.feed.Section as Feed
import app.ui.binding.ToastBindingModel as ToastCell
import feed.ui.actions.FeedActionListener
import com.airbnb.epoxy.EpoxyController

class ToastFeedBuilder {
    fun EpoxyController.build(
        feed: Feed.Toast,
        resources: Resources,
        listener: FeedActionListener
    ) {
        ToastCell().apply {
            id(feed.identifier, "toast")
            setToast(feed.toast)
            clickListener(ToastItemClickListener(feed, listener))
            spanSizeOverride(ToastSpanSizeLookup)
        }.let(this::add)
    }
}
