/*
 * Routes paid content to screens, with one opener each for a PpvEvent, a PpvTicketLog and a
 * MoviePpvEvent. Each opener needs a FragmentActivity.
 */
package app.nav

import app.ppv.MoviePpvEvent
import app.ppv.PpvEvent
import app.ppv.PpvTicketLog

interface ContentRouter {

    fun openItem(activity: androidx.fragment.app.FragmentActivity, item: PpvEvent)

    fun openSeries(activity: androidx.fragment.app.FragmentActivity, series: PpvTicketLog)

    fun openEpisode(activity: androidx.fragment.app.FragmentActivity, episode: MoviePpvEvent)
}
