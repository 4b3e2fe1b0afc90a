package app.discover.teamchannel.coroutines

import app.discover.sections.MovieTabViewData

/**
 * The argument order matches the combine call: archive list first, then the on-air and coming-up
 * pair.
 */
object ArchiveAndUploadCombiner :
    (List<EventListItem>, Pair<List<EventListItem>, List<EventListItem>>) -> MovieTabViewData {
    override fun invoke(
        archiveAndUploadList: List<EventListItem>,
        pair: Pair<List<EventListItem>, List<EventListItem>>,
    ): MovieTabViewData {
        // The pair's order comes from OnAirComingUpZipper: first is on-air, second is coming-up.
        val onAirList = pair.first
        val comingUpList = pair.second
        return MovieTabViewData(
            onAir = onAirList,
            comingUp = comingUpList,
            archiveAndUpload = archiveAndUploadList
        )
    }
}
