package app.shared.core.common.playlist.ui

import android.content.res.Resources
import app.playlist.ui.PlaylistViewsKt
import app.playlist2.ItemType
import com.airbnb.epoxy.EpoxyController

/**
 * Adds the full-width row of a playlist that holds no item of the given type; id prefixes the
 * row's model id.
 */
fun buildPlaylistItemEmptyModel(
    controller: EpoxyController,
    type: ItemType,
    resources: Resources,
    id: String = "",
) {
    // Mask 0: the id passed here is used as given.
    PlaylistViewsKt.`buildPlaylistItemEmptyModel$default`(controller, type, resources, id, 0)
}
