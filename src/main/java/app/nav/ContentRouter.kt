package app.nav

import app.ppv.MoviePpvEvent
import app.ppv.PpvEvent
import app.ppv.PpvTicketLog

interface ContentRouter {

    /**
     * Each opener takes the host activity so navigation starts from that screen.
     */
    fun openItem(activity: v0.m.c.m, item: PpvEvent)

    fun openSeries(activity: v0.m.c.m, series: PpvTicketLog)

    fun openEpisode(activity: v0.m.c.m, episode: MoviePpvEvent)
}
