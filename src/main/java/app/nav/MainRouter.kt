/*
 * The main navigation contract, which pairs activity openers with fragment builders for home,
 * detail, favorite, library and player views. Channel and Game2 may be null in some methods but
 * not in others, so callers must check each signature. createHomeFragment and createPlayerFragment
 * need a non-null Game2, while openPlayer accepts null. startIntent accepts a null Intent.
 */
package app.nav

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import app.channel.model.Channel
import app.game.model.Game2
import app.poll.history2.Message2

interface MainRouter {
    fun createHomeFragment(game: Game2): Fragment
    fun openHome(activity: Activity)
    fun openDetail(activity: Activity, channel: Channel?)
    fun openSearch(activity: Activity)
    fun openWithOption(activity: Activity, social: Message2?)
    fun openLink(activity: Activity, url: String)
    fun startIntent(context: Context, intent: Intent?)
    fun createDetailFragment(channel: Channel?): Fragment
    fun createFavoriteFragment(channel: Channel?): Fragment
    fun openLibrary(activity: Activity)
    fun createLibraryFragment(channel: Channel?): Fragment
    fun createPlayerFragment(game: Game2): Fragment
    fun openPlayer(activity: Activity, game: Game2?)
    fun createIntent(context: Context): Intent
}
