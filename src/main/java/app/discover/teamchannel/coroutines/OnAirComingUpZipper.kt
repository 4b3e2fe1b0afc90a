/*
 * Pairs the on-air and coming-up lists unchanged, first then second, as a function object.
 */
package app.discover.teamchannel.coroutines

import app.chat.model.VideoItem

object OnAirComingUpZipper :
    (List<VideoItem>, List<VideoItem>) -> Pair<List<VideoItem>, List<VideoItem>> {
    override fun invoke(
        onAirList: List<VideoItem>,
        comingUpList: List<VideoItem>,
    ) = Pair(onAirList, comingUpList)
}
