/*
 * Setting up a paged source amounts to one refresh call.
 */
package app.channel.capturesort

import app.data.base.PagedSource

internal suspend fun PagedSource<*>.sortViewModelSetupJob() {
    refresh()
}
