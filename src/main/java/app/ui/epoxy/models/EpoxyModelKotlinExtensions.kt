/*
 * Each function adds one Epoxy model to a controller from Kotlin. It creates its model, runs the
 * caller's block with that model as receiver through the builder interface, then adds the model to
 * the controller. Because the functions are inline, the block's body is copied into the call site
 * and no lambda object is made.
 */
package app.ui.epoxy.models

import com.airbnb.epoxy.EpoxyController

/*
 * Kotlin builders for the watch screen's rows, in the shape Epoxy's processor generates. The names
 * are the ones the controllers call: the full-screen recommendations use the recommend cells, the
 * poll screens the poll history and vote models, and the stamp screens the stamp group rows.
 */

inline fun EpoxyController.fullScreenEmptyModel(modelInitializer: EmptyRecommendCellModelBuilder.() -> Unit) {
    // A fresh model is made on every call; anything the block does not set keeps the model's
    // defaults.
    EmptyRecommendCellModel().apply {
        modelInitializer()
    }.addTo(this)
}

inline fun EpoxyController.fullScreenErrorModel(modelInitializer: ErrorRecommendCellModelBuilder.() -> Unit) {
    ErrorRecommendCellModel().apply {
        modelInitializer()
    }.addTo(this)
}

inline fun EpoxyController.fullScreenItemModel(modelInitializer: MovieRecommendCellModelBuilder.() -> Unit) {
    MovieRecommendCellModel().apply {
        modelInitializer()
    }.addTo(this)
}

inline fun EpoxyController.fullScreenLoadingModel(modelInitializer: LoadingRecommendCellModelBuilder.() -> Unit) {
    LoadingRecommendCellModel().apply {
        modelInitializer()
    }.addTo(this)
}

inline fun EpoxyController.movieRecommendHeaderModel(modelInitializer: MovieRecommendNextMovieHeaderBindingModelBuilder.() -> Unit) {
    // Models whose names end in an underscore are built the same way; the block sees only the
    // builder interface.
    MovieRecommendNextMovieHeaderBindingModel_().apply {
        modelInitializer()
    }.addTo(this)
}

inline fun EpoxyController.recommendSpinnerModel(modelInitializer: MovieRecommendSpinnerBindingModelBuilder.() -> Unit) {
    MovieRecommendSpinnerBindingModel_().apply {
        modelInitializer()
    }.addTo(this)
}

inline fun EpoxyController.pollDetailModel(modelInitializer: PollHistoryLiveBindingModelBuilder.() -> Unit) {
    PollHistoryLiveBindingModel().apply {
        modelInitializer()
    }.addTo(this)
}

inline fun EpoxyController.pollVoteResultModel(modelInitializer: PollHistoryNoThmbnailBindingModelBuilder.() -> Unit) {
    PollHistoryNoThmbnailBindingModel().apply {
        modelInitializer()
    }.addTo(this)
}

inline fun EpoxyController.pollFinishedModel(modelInitializer: PollVoteFinishedModelBuilder.() -> Unit) {
    // The block is typed on PollVoteFinishedModelBuilder while the model built is
    // PollVoteFinishedBindingModel, so apply compiles only because the model implements that
    // builder.
    PollVoteFinishedBindingModel().apply {
        modelInitializer()
    }.addTo(this)
}

inline fun EpoxyController.pollVotedModel(modelInitializer: PollVoteVotedModelBuilder.() -> Unit) {
    PollVoteVotedBindingModel().apply {
        modelInitializer()
    }.addTo(this)
}

inline fun EpoxyController.channelChangeAction(modelInitializer: PollVoteModelBuilder.() -> Unit) {
    // Adds a PollVoteVotingModel, configured through PollVoteModelBuilder.
    PollVoteVotingModel().apply {
        modelInitializer()
    }.addTo(this)
}

inline fun EpoxyController.empty(modelInitializer: StampHistoryEmptyBindingModelBuilder.() -> Unit) {
    // Adds a StampHistoryEmptyBindingModel_; as an extension on EpoxyController, it can be called
    // from any controller's build code.
    StampHistoryEmptyBindingModel_().apply {
        modelInitializer()
    }.addTo(this)
}

inline fun EpoxyController.stampHistoryItem(modelInitializer: StampGroupItemBindingModelBuilder.() -> Unit) {
    StampGroupItemBindingModel_().apply {
        modelInitializer()
    }.addTo(this)
}

/**
 * Builds the same model type as stampHistoryItem, so the two differ only in the name the caller
 * uses.
 */
inline fun EpoxyController.stampDetail(modelInitializer: StampGroupItemBindingModelBuilder.() -> Unit) {
    StampGroupItemBindingModel_().apply {
        modelInitializer()
    }.addTo(this)
}

inline fun EpoxyController.stampGroupHeader(modelInitializer: StampGroupHeaderModelBuilder.() -> Unit) {
    StampGroupHeaderModel().apply {
        modelInitializer()
    }.addTo(this)
}

inline fun EpoxyController.yellItemModel(modelInitializer: YellItemModelBuilder.() -> Unit) {
    // The yell rows follow the same create, configure, add order; the block runs before addTo, so
    // its settings are in place when the model is added.
    YellItemModel().apply {
        modelInitializer()
    }.addTo(this)
}

inline fun EpoxyController.yellMemberItemModel(modelInitializer: YellLeagueMemberModelBuilder.() -> Unit) {
    YellLeagueMemberModel().apply {
        modelInitializer()
    }.addTo(this)
}
