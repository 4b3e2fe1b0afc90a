/*
 * Implements MainRouter by sending each routing call to a discover screen. The create methods
 * build tab fragments and put a single game or channel into their arguments with bundleOf, under
 * the key "game" or "channel". The open methods launch activities from the given Activity, either
 * through a screen's own start helper or through an explicit Intent that carries the same keys as
 * extras. Nothing is kept between calls, so the methods need no order.
 */
package app.discover.movies

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import app.capture.channeltab.ChannelCaptureTabFragment
import app.channel.model.Channel
import app.channel.sort.ChannelMovieTabFragment
import app.discover.gamecapture2.GameCaptureTabFragment
import app.discover.gamemovietab.viewmodel.GameMovieTabFragment
import app.discover.more.ListSort
import app.discover.teamchannel.coroutines.TeamChannelMovieTabFragment
import app.game.model.Game2
import app.nav.MainRouter
import app.poll.history2.Message2
import jp.co.bravolix.openrecviewapp.feature.discover.ui.capture.channel_capture.ChannelCaptureActivity
import jp.co.bravolix.openrecviewapp.feature.discover.ui.capture.game_capture.GameCaptureActivity
import jp.co.bravolix.openrecviewapp.feature.discover.ui.more.MovieListActivity
import jp.co.bravolix.openrecviewapp.feature.discover.ui.more.OnAirLivesActivity
import jp.co.bravolix.openrecviewapp.feature.discover.ui.more.TagMovieListActivity
import jp.co.bravolix.openrecviewapp.feature.discover.ui.more.TopCaptureListActivity
import jp.co.bravolix.openrecviewapp.feature.discover.ui.top.TopActivity
import androidx.core.os.bundleOf

class DiscoverNavigator: MainRouter {

    override fun createIntent(context: Context): Intent {
        // The entry intent opens the top capture list sorted by ListSort.Popular, while openHome
        // starts the same screen with ListSort.Latest.
        val type = ListSort.Popular
        return TopCaptureListActivity.createIntent(context, type)
    }

    /**
     * bundleOf picks how to store the game from its runtime type and throws
     * IllegalArgumentException for a type a Bundle cannot hold.
     */
    override fun createHomeFragment(game: Game2): Fragment 
        = GameCaptureTabFragment().apply { 
            arguments = bundleOf("game" to game) 
        }

    /**
     * A null channel is stored as a null value under "channel", so the fragment finds the key but
     * no channel.
     */
    override fun createDetailFragment(channel: Channel?): Fragment =
        TeamChannelMovieTabFragment().apply { 
            arguments = bundleOf("channel" to channel) 
        }

    override fun createFavoriteFragment(channel: Channel?): Fragment =
        ChannelMovieTabFragment().apply {  
            arguments = bundleOf("channel" to channel) 
        }

    override fun createLibraryFragment(channel: Channel?): Fragment = 
        ChannelCaptureTabFragment().apply { 
            arguments = bundleOf("channel" to channel) 
        }

    override fun createPlayerFragment(game: Game2): Fragment =
        GameMovieTabFragment().apply { 
            arguments = bundleOf("game" to game) 
        }

    override fun startIntent(context: Context, intent: Intent?) {
        // The passed intent, which may be null, goes to TopActivity.createIntent as base, and only
        // the intent built from it is started.
        context.startActivity(TopActivity.createIntent(context, base = intent))
    }

    override fun openHome(activity: Activity) {
        TopCaptureListActivity.start(activity, ListSort.Latest)
    }

    override fun openDetail(activity: Activity, channel: Channel?) {
        // The extra uses the same "channel" key that the channel tab fragments receive in their
        // arguments.
        val intent = Intent(activity, ChannelCaptureActivity::class.java).apply {
            putExtra("channel", channel)
        }
        activity.startActivity(intent)
    }

    override fun openSearch(activity: Activity) {
        OnAirLivesActivity.start(activity, OnAirLivesActivity.Tab.POPULAR)
    }

    override fun openLink(activity: Activity, tag: String) {
        TagMovieListActivity.start(activity, tag)
    }

    override fun openWithOption(activity: Activity, message: Message2?) {
        // Unlike startIntent, the message goes to TopActivity.createIntent as a positional
        // argument and not as base, with the activity serving as the Context.
        activity.startActivity(TopActivity.createIntent(activity, message))
    }

    override fun openPlayer(activity: Activity, game: Game2?) {
        // This mirrors openDetail but for a game, keyed "game" like the game tab fragments.
        val intent = Intent(activity, GameCaptureActivity::class.java).apply {
            putExtra("game", game)
        }
        activity.startActivity(intent)
    }

    override fun openLibrary(activity: Activity) {
        MovieListActivity.start(activity, MovieListActivity.ListType.PopularArchive)
    }

}
