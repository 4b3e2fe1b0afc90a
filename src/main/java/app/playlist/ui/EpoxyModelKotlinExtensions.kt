package app.playlist.ui

import com.airbnb.epoxy.EpoxyController

/*
 * Kotlin builders for the playlist screens' rows, in the shape Epoxy's processor generates.
 */

inline fun EpoxyController.playlistItem(modelInitializer: PlaylistSummaryCellBuilder.() -> Unit) {
    PlaylistSummaryCellBindingModel().apply {
        modelInitializer()
    }.addTo(this)
}

inline fun EpoxyController.addToFavorite(modelInitializer: PlaylistHeaderBindingModelBuilder.() -> Unit) {
    PlaylistHeaderBindingModel().apply {
        modelInitializer()
    }.addTo(this)
}

inline fun EpoxyController.seeLaterToggle(modelInitializer: PlaylistModelMarker.() -> Unit) {
    PlaylistCheckboxBindingModel().apply {
        modelInitializer()
    }.addTo(this)
}
