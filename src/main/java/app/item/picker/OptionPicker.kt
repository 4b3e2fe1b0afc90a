/*
 * Declares how a picker shows video items and reports the chosen one.
 */
package app.item.picker

import app.chat.model.VideoItem
import com.airbnb.epoxy.EpoxyController

interface OptionPicker {
    fun pick(target: EpoxyController, items: List<VideoItem>, title: String?, onSelected: (VideoItem) -> Unit)
}
