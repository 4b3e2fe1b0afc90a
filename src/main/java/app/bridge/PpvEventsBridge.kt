/*
 * Declares fetching a channel's PpvEvent list, with the result delivered to a ResultListener.
 */
package app.bridge

import app.ppv.PpvEvent

interface PpvEventsBridge {
    fun fetchPpvEvents(channelId: String, listener: ResultListener<List<PpvEvent>>)
}
