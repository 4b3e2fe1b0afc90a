/*
 * Click handler for one playlist row with a checkbox, which picks its request by whether the
 * playlist already includes the specified content.
 */
package app.playlist.manage.bind

import android.view.View
import app.playlist2.PlaylistWithSpecified
import com.airbnb.epoxy.EpoxyController

/**
 * Checkbox of one playlist in the save sheet: a playlist that already holds the content gets it
 * removed, any other gets it added.
 */
internal class PlaylistItemCheckListener<T : PlaylistWithSpecified>(
    private val playlist: T,
    controller: EpoxyController,
    id: String,
    private val listener: PlaylistManageListener
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // An included playlist goes to onRemoveRequested and any other goes to onPlayRequested;
        // both receive the playlist's summary.
        if (playlist.isIncludeSpecified) {
            listener.onRemoveRequested(playlist.summary)
        } else {
            listener.onPlayRequested(playlist.summary)
        }
    }
}
