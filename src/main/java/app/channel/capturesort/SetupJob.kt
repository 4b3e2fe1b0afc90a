/*
 * Setting up a result source amounts to one refresh call.
 */
package app.channel.capturesort

import app.data.base.ResultSource

internal suspend fun ResultSource<*>.setupJob() {
    refresh()
}
