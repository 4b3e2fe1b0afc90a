/*
 * Wraps forceRefreshJob in a coroutine scope, so this returns only after its parallel loads
 * finish.
 */
package app.channel.sort

import kotlinx.coroutines.coroutineScope

suspend fun ChannelMovieTabViewModel.forceRefreshManagerJob() {
    coroutineScope { forceRefreshJob(this@forceRefreshManagerJob) }
}
