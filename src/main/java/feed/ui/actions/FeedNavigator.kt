/*
 * Routes feed actions to screens and records them in analytics. FeedNavigator holds the shared
 * routers and tracker, and its inner FeedActions binds them to one activity and one
 * ForceLogoutView to implement FeedActionListener. Every action first calls setUserId with the
 * section's id, or with identifier where the method casts the section, then any tracking, then the
 * screen start or router call. Methods that take an item or tag also call trackSearchResult with
 * the section; methods that open a full list do not.
 */
package feed.ui.actions

import app.analytics.AnalyticsTracker
import app.base.ForceLogoutView
import app.capture.Capture
import app.channel.model.Channel
import app.channel.model.ChannelWithOnAirMovie
import app.chat.model.VideoItem
import app.discover.more.ListSort
import app.domain.toast.Toast2
import app.feed.Section
import app.game.model.Game2
import app.nav.ActivityLauncher
import app.nav.AdPermissionHandler
import app.nav.NavigatorActions
import app.timeline2.Information
import jp.co.bravolix.openrecviewapp.feature.discover.ui.more.ChannelListActivity
import jp.co.bravolix.openrecviewapp.feature.discover.ui.more.GameListActivity
import jp.co.bravolix.openrecviewapp.feature.discover.ui.more.MovieListActivity
import jp.co.bravolix.openrecviewapp.feature.discover.ui.more.OnAirLivesActivity
import jp.co.bravolix.openrecviewapp.feature.discover.ui.more.TagMovieListActivity
import jp.co.bravolix.openrecviewapp.feature.discover.ui.more.TopCaptureListActivity
import androidx.fragment.app.FragmentActivity

/**
 * These constructor arguments are shared by every FeedActions made from this instance, since an
 * inner class reads the outer fields.
 */
class FeedNavigator(
    private val movieWatchRouter: ActivityLauncher,
    private val legacyRouter: NavigatorActions,
    private val linkRouter: AdPermissionHandler,
    private val analytics: AnalyticsTracker
) {
    /**
     * Being inner, it is created from a FeedNavigator instance, as navigator.FeedActions(activity,
     * viewModel).
     */
    inner class FeedActions(
        private val activity: FragmentActivity,
        private val viewModel: ForceLogoutView
    ) : FeedActionListener {
        override fun openPopularGames(feed: Section) {
            // List actions pass the section id unchanged; none of them cast the Section.
            analytics.setUserId(feed.id)
            GameListActivity.start(activity, GameListActivity.ListType.Popular)
        }

        override fun openGame(feed: Section, game: Game2) {
            analytics.setUserId(feed.id)
            analytics.trackSearchResult(feed)
            analytics.trackGameOpen(game)
            legacyRouter.openCollection(activity, game)
        }

        override fun openTopMovieList(feed: Section) {
            analytics.setUserId(feed.id)
            // Each list action starts its screen with one fixed list type or tab; this one uses
            // ComingUpMovie.
            MovieListActivity.start(activity, MovieListActivity.ListType.ComingUpMovie)
        }

        override fun openMovieList(feed: Section) {
            analytics.setUserId(feed.id)
            MovieListActivity.start(activity, MovieListActivity.ListType.NewMovies)
        }

        override fun openMovie(feed: Section, movie: VideoItem) {
            analytics.setUserId(feed.id)
            analytics.trackSearchResult(feed)
            // A movie opens through movieWatchRouter.openPurchase, while a recommended item below
            // goes through its openSubscribe.
            movieWatchRouter.openPurchase(activity, movie)
        }

        override fun openPopularChannels(feed: Section) {
            analytics.setUserId(feed.id)
            ChannelListActivity.start(activity, ChannelListActivity.ListType.Popular)
        }

        override fun openRecommendedItem(feed: Section, item: ChannelWithOnAirMovie) {
            // Throws ClassCastException unless the section is a PopularChannel; after the cast,
            // identifier is readable through the smart cast.
            feed as Section.PopularChannel
            analytics.setUserId(feed.identifier)
            analytics.trackSearchResult(feed)
            movieWatchRouter.openSubscribe(activity, item)
        }

        override fun openChannel(feed: Section, channel: Channel) {
            // Only a ChannelMovie section is accepted here; any other type throws at this cast.
            feed as Section.ChannelMovie
            analytics.setUserId(feed.identifier)
            analytics.trackSearchResult(feed)
            legacyRouter.openGenre(activity, channel)
        }

        override fun openLatestOnAirLives(feed: Section) {
            analytics.setUserId(feed.id)
            OnAirLivesActivity.start(activity, OnAirLivesActivity.Tab.LATEST)
        }

        override fun openPopularOnAirLives(feed: Section) {
            analytics.setUserId(feed.id)
            OnAirLivesActivity.start(activity, OnAirLivesActivity.Tab.POPULAR)
        }

        override fun openRankedMovieList(feed: Section) {
            analytics.setUserId(feed.id)
            MovieListActivity.start(activity, MovieListActivity.ListType.Pickup)
        }

        override fun openViewRankedMovieList(feed: Section) {
            analytics.setUserId(feed.id)
            MovieListActivity.start(activity, MovieListActivity.ListType.PopularArchive)
        }

        override fun openGoodRankedMovieList(feed: Section) {
            analytics.setUserId(feed.id)
            MovieListActivity.start(activity, MovieListActivity.ListType.ContinuousLiveChannel)
        }

        override fun openCapture(feed: Section, capture: Capture) {
            // Only a CaptureRanking section is accepted; the router gets just the capture's id,
            // not the Capture.
            feed as Section.CaptureRanking
            analytics.setUserId(feed.identifier)
            analytics.trackSearchResult(feed)
            legacyRouter.openShare(activity, capture.id)
        }

        override fun openPopularCaptures(feed: Section) {
            analytics.setUserId(feed.id)
            TopCaptureListActivity.start(activity, ListSort.Popular)
        }

        override fun openDateMovieList(feed: Section) {
            analytics.setUserId(feed.id)
            MovieListActivity.start(activity, MovieListActivity.ListType.TrendChannel)
        }

        /**
         * A tag is recorded twice: as a search result for the section and as a search for the tag
         * text itself.
         */
        override fun openTagMovies(feed: Section, tag: String) {
            analytics.setUserId(feed.id)
            analytics.trackSearchResult(feed)
            analytics.trackSearch(tag)
            TagMovieListActivity.start(activity, tag)
        }

        override fun openLink(feed: Section, information: Information) {
            // Only an Information section is accepted; any other type throws before anything is
            // tracked.
            feed as Section.Information
            analytics.setUserId(feed.identifier)
            analytics.trackSearchResult(feed)
            linkRouter.showDialog(activity, information.targetUrl, false)
        }

        override fun showToast(feed: Section, toast: Toast2) {
            // Only a Toast section is accepted, so a mismatched section fails before setUserId
            // runs.
            feed as Section.Toast
            analytics.setUserId(feed.identifier)
            analytics.trackSearchResult(feed)
            // Only showToast calls trackPlaybackError, and it runs before the dialog opens.
            analytics.trackPlaybackError(toast)
            // Both link actions go through linkRouter.showDialog with the same false flag; only
            // the URL source differs, targetUrl there and toast.url here.
            linkRouter.showDialog(activity, toast.url, false)
        }

        /**
         * Lifecycle start asks the view model to retry and stop calls onDismiss; these are the
         * only calls made on viewModel.
         */
        override fun start() {
            viewModel.retry()
        }

        override fun stop() {
            viewModel.onDismiss()
        }
    }
}
