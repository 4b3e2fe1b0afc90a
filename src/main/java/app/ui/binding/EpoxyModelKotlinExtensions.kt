/*
 * Each function creates a new model, runs the caller's lambda on it through that model's builder
 * interface, and only then adds it to the receiving controller. This order matters because the
 * capture and movie-card models' setters call onMutation and refuse changes once the model is
 * added. Being inline, the lambda body is placed at the call site.
 */
package app.ui.binding

import com.airbnb.epoxy.EpoxyController

/*
 * Kotlin builders for the discover screens' rows, in the shape Epoxy's processor generates, under
 * the names the controllers call.
 */

inline fun EpoxyController.channelItemCell(modelInitializer: MovieCellModelBuilder.() -> Unit) {
    // The initializer is typed as MovieCellModelBuilder, so only that interface's setters can be
    // reached on this ChannelItemCell.
    ChannelItemCell().apply {
        modelInitializer()
    }.addTo(this)
}

inline fun EpoxyController.movieCard(modelInitializer: MovieCardModelBuilder.() -> Unit) {
    MovieCardModel_().apply {
        modelInitializer()
    }.addTo(this)
}

inline fun EpoxyController.gameCell(modelInitializer: GameCellModelBuilder.() -> Unit) {
    GameCell().apply {
        modelInitializer()
    }.addTo(this)
}

inline fun EpoxyController.channelCell(modelInitializer: ChannelCellBindingModelBuilder.() -> Unit) {
    ChannelCell().apply {
        modelInitializer()
    }.addTo(this)
}

inline fun EpoxyController.channelItem(modelInitializer: ChannelFollowRowBuilder.() -> Unit) {
    ChannelFollowRowBindingModel().apply {
        modelInitializer()
    }.addTo(this)
}

inline fun EpoxyController.channelRankModel(modelInitializer: ChannelRankingCellModelBuilder.() -> Unit) {
    ChannelRankingCellModel().apply {
        modelInitializer()
    }.addTo(this)
}

inline fun EpoxyController.timeHeader(modelInitializer: HistoryTimeHeaderModelBuilder.() -> Unit) {
    HistoryTimeHeaderModel().apply {
        modelInitializer()
    }.addTo(this)
}

inline fun EpoxyController.toast(modelInitializer: TeamToastBindingModelBuilder.() -> Unit) {
    TeamToastBindingModel().apply {
        modelInitializer()
    }.addTo(this)
}

inline fun EpoxyController.searchCandidate(modelInitializer: SearchCandidateBindingModelBuilder.() -> Unit) {
    SearchCandidateBindingModel().apply {
        modelInitializer()
    }.addTo(this)
}

/**
 * captureModel and captureItem have the same body; both add a CaptureModel_, so either name gives
 * a capture row.
 */
inline fun EpoxyController.captureModel(modelInitializer: CaptureModelBuilder.() -> Unit) {
    CaptureModel_().apply {
        modelInitializer()
    }.addTo(this)
}

inline fun EpoxyController.captureItem(modelInitializer: CaptureModelBuilder.() -> Unit) {
    CaptureModel_().apply {
        modelInitializer()
    }.addTo(this)
}
