package app.bridge

import app.player.history.PlaylistItem
import androidx.appcompat.app.AppCompatActivity
import kotlin.coroutines.Continuation

/**
 * 再生履歴の通知を NavigatorActions に渡す
 *
 * The completion argument is the flow call's, unused here.
 */
class PlayerHistoryObserveCoroutine(
    private val activity: AppCompatActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (PlaylistItem) -> Unit {
    /**
     * @param item 再生履歴
     */
    override suspend fun invoke(item: PlaylistItem) {
        // The activity is passed on as the first argument to openFilter.
        ServiceLocator.service.openFilter(activity, item)
    }
}
