/*
 * Callback contract for choosing a channel with its membership, or for cancelling.
 */
package movie.watch.player.option.callback

import app.subscription.Membership
import app.subscription.SubsChannel

interface PlayerOptionListener {
    fun onOptionSelected(channel: SubsChannel, isMember: Membership?)
    fun onCancel()
}
