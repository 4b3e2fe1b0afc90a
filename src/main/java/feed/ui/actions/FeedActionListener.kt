/*
 * Declares the actions a feed screen can trigger, each given the Section it came from: opening the
 * full list behind a section, opening one game, movie, channel, capture or tag, following an
 * information link and showing a toast. It extends Lifecycle, so an implementation also gets start
 * and stop calls besides these actions.
 */
package feed.ui.actions

import e.a.a.a.b.a.binding.Lifecycle
import app.capture.Capture
import app.channel.model.Channel
import app.channel.model.ChannelWithOnAirMovie
import app.chat.model.VideoItem
import app.domain.toast.Toast2
import app.feed.Section
import app.game.model.Game2
import app.timeline2.Information

/**
 * Every method takes the Section first, so one implementation can record which section an action
 * came from before acting on it.
 */
interface FeedActionListener : Lifecycle {
    fun openPopularGames(feed: Section)
    fun openGame(feed: Section, game: Game2)

    fun openTopMovieList(feed: Section)
    fun openMovieList(feed: Section)
    fun openMovie(feed: Section, movie: VideoItem)

    fun openPopularChannels(feed: Section)
    fun openRecommendedItem(feed: Section, item: ChannelWithOnAirMovie)
    fun openChannel(feed: Section, channel: Channel)

    fun openLatestOnAirLives(feed: Section)
    fun openPopularOnAirLives(feed: Section)

    fun openRankedMovieList(feed: Section)
    fun openViewRankedMovieList(feed: Section)
    fun openGoodRankedMovieList(feed: Section)

    fun openCapture(feed: Section, capture: Capture)
    fun openPopularCaptures(feed: Section)
    fun openDateMovieList(feed: Section)
    fun openTagMovies(feed: Section, tag: String)

    fun openLink(feed: Section, information: Information)
    fun showToast(feed: Section, toast: Toast2)
}
