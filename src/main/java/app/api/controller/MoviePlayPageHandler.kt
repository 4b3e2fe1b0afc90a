/*
 * Post-processes a fetched play page: each transform also starts a blacklist reload into the
 * unfollow cache, then calls updateItem on the page and returns the same instance.
 */
package app.api.controller

import android.os.Bundle
import app.callback.ResultTransformer
import app.callback.AsyncCallback
import app.network.cache.BlacklistUpdateTask
import app.network.cache.UnfollowCache
import jp.co.bravolix.openrecviewapp.legacy.network.model.BlacklistListItem
import jp.co.bravolix.openrecviewapp.legacy.network.model.MoviePlayPage

object MoviePlayPageHandler : ResultTransformer<MoviePlayPage?> {

    override fun transform(
        data: MoviePlayPage?,
        state: Bundle?,
    ): MoviePlayPage? {
        // Runs even when data is null; the reload's result reaches the cache through
        // BlacklistUpdateTask, not through this method's return value.
        UnfollowCache.getInstance().let {
            BlacklistController().loadBlacklist(
                0L, 0,
                BlacklistUpdateTask(it) as AsyncCallback<BlacklistListItem>,
            )
        }

        data?.updateItem()

        return data
    }
}
