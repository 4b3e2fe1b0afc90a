/*
 * Builds the movie-tab view data from an archive-and-upload list and an on-air/coming-up pair, as
 * a function object that can be passed wherever a two-argument combining function is expected.
 */
package app.discover.teamchannel.coroutines

import app.chat.model.VideoItem
import app.discover.sections.MovieTabViewData

object ArchiveAndUploadCombiner :
    (List<VideoItem>, Pair<List<VideoItem>, List<VideoItem>>) -> MovieTabViewData {
    override fun invoke(
        archiveAndUploadList: List<VideoItem>,
        pair: Pair<List<VideoItem>, List<VideoItem>>,
    ): MovieTabViewData {
        val onAirList = pair.first
        val comingUpList = pair.second
        return MovieTabViewData(
            onAirList = onAirList,
            comingUpList = comingUpList,
            archiveAndUploadList = archiveAndUploadList
        )
    }
}
