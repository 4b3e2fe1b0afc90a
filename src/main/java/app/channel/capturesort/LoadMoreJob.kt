/*
 * Load-more on a result source is carried out by its retry call.
 */
package app.channel.capturesort

import app.data.base.ResultSource

internal suspend fun ResultSource<*>.loadMoreJob() {
    retry()
}
