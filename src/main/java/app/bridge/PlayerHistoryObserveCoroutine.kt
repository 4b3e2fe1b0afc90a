package app.bridge

import app.player.history.PlaylistItem
import androidx.appcompat.app.AppCompatActivity

/**
 * 再生履歴の通知を NavigatorActions に渡す
 *
 * @param item 再生履歴
 */
internal fun app.bridge.PlayerHistoryObserveCoroutine(item: PlaylistItem) {
    // The extension receiver is passed on as the first argument to openFilter.
    ServiceLocator.service.openFilter(this, item)
}
