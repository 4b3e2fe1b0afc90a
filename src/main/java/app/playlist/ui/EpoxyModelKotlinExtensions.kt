/*
 * Three controller builders, each of which creates a new model, lets the caller's block configure
 * it and then adds it to the controller.
 */
package app.playlist.ui

import com.airbnb.epoxy.EpoxyController

/*
 * Kotlin builders for the playlist screens' rows, in the shape Epoxy's processor generates.
 */

inline fun EpoxyController.playlistItem(modelInitializer: PlaylistSummaryCellBuilder.() -> Unit) {
    // addTo runs only after the block returns, so every value set in the block is already on the
    // model when the controller takes it.
    PlaylistSummaryCellBindingModel().apply {
        modelInitializer()
    }.addTo(this)
}

inline fun EpoxyController.addToFavorite(modelInitializer: PlaylistHeaderBindingModelBuilder.() -> Unit) {
    PlaylistHeaderBindingModel().apply {
        modelInitializer()
    }.addTo(this)
}

/**
 * Unlike the other two, this block's receiver is PlaylistModelMarker rather than a builder
 * interface.
 */
inline fun EpoxyController.seeLaterToggle(modelInitializer: PlaylistModelMarker.() -> Unit) {
    SeeLaterToggleModel().apply {
        modelInitializer()
    }.addTo(this)
}

/** The see-later row: its checked state is the tick (a playlist row's checked() is its private mark). */
class SeeLaterToggleModel : PlaylistCheckboxBindingModel() {
    /**
     * The setter hands its value to includeSpecified and the getter reads isChecked, so for this
     * row checked() reflects what those two base members hold.
     */
    override fun checked(isChecked: Boolean?) = includeSpecified(isChecked)
    override fun checked(): Boolean? = isChecked
}
