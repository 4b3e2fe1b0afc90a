package app.bridge

import app.player.history.PlaylistItem
import androidx.appcompat.app.AppCompatActivity
import kotlin.coroutines.Continuation

/**
 * 再生履歴の通知を NavigatorActions に渡す
 *
 * The `suspend (PlaylistItem) -> Unit` block that MovieLoadTask hands to Flow.onEach; it never
 * suspends, so it answers Unit at once. The continuation argument of the constructor is unused.
 */
internal class PlayerHistoryObserveCoroutine(
    private val activity: AppCompatActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : Function2<PlaylistItem, Continuation<Unit>, Any?> {

    /**
     * @param item 再生履歴
     */
    override fun invoke(item: PlaylistItem, continuation: Continuation<Unit>): Any? {
        // The activity is passed on as the first argument to openFilter.
        ServiceLocator.service.openFilter(activity, item)
        return Unit
    }
}
