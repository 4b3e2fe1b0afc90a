/*
 * Bundles three separate lists of video items into one data value.
 */
package app.discover.sections

import app.chat.model.VideoItem

data class MovieTabViewData(
    val onAirList: List<VideoItem>,
    val comingUpList: List<VideoItem>,
    val archiveAndUploadList: List<VideoItem>
)
