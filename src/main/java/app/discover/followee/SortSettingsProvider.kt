/*
 * Fetches NavigatorActions from the Koin container reachable through the given ComponentCallbacks.
 */
package app.discover.followee

import android.content.ComponentCallbacks
import app.nav.NavigatorActions
import org.koin.android.ext.android.getKoin

/**
 * 画面遷移機能を取得するツール
 */
class SortSettingsProvider(private val foreign: ComponentCallbacks) {
    fun create() = foreign.getKoin().get<NavigatorActions>()
}
