package app.item.picker

import app.chat.model.VideoItem
import x0.a.a.p

interface OptionPicker {
    /**
     * Offers items under the given title and reports the chosen one through onSelected.
     */
    fun pick(target: p, items: List<VideoItem>, title: String, onSelected: (VideoItem) -> Unit)
}
