/*
 * Turns a channel id into a list transform for update(), delegating to
 * CoroutineUtils.filterByChannelId.
 */
package app.capture.list

import app.capture.Capture
import app.legacy.observer.CoroutineUtils

class ChannelIdFilter(private val channelId: String) : (List<Capture>) -> List<Capture> {
    override fun invoke(list: List<Capture>): List<Capture> {
        return CoroutineUtils.filterByChannelId(list,channelId)
    }
}
