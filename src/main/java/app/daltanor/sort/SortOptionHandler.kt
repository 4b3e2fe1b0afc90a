/*
 * Puts the chosen channel, or null, into the current sort type and clears the reset event; does
 * nothing when no sort type is set.
 */
package app.daltanor.sort

import app.channel.model.Channel

class SortOptionHandler(private val fragment: CaptureSortDialog) : (Channel?) -> Unit {

    override fun invoke(streamer: Channel?) {
        with(fragment.sortViewModel) {
            val sortInfoWithParams = sortType.value ?: return
            sortType.value = sortInfoWithParams.copy(streamer = streamer)
            resetEvent.value = null
        }
    }
}
