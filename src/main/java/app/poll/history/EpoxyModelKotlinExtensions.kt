/*
 * Adds pollHistoryItemModel, which configures a new PollHistoryThumbnailModel with the caller's
 * block and then adds it to the controller.
 */
package app.poll.history

import com.airbnb.epoxy.EpoxyController

/*
 * Kotlin builder for the poll history's thumbnail row, in the shape Epoxy's processor generates.
 */

inline fun EpoxyController.pollHistoryItemModel(modelInitializer: PollHistoryThumbnailModelBuilder.() -> Unit) {
    PollHistoryThumbnailModel().apply {
        modelInitializer()
    }.addTo(this)
}
