/*
 * Each builder is inline, so its lambda is expanded at the call site. It creates a fresh model,
 * runs the initializer with that model as receiver, typed as the receiver type in its signature,
 * and only then hands the model to addTo. All configuration therefore happens before the model
 * joins the controller, and the initializer must set an id, which Epoxy requires of every model it
 * adds. The builders share no state, so calling one twice adds two models, and those need
 * different ids.
 */
package app.base

import com.airbnb.epoxy.EpoxyController

/*
 * Kotlin builders for the base rows, in the shape Epoxy's processor generates: each creates the
 * model, runs the initializer on its builder interface and adds it to the controller. Several names
 * build the same row, as the screens call them: loading rows (loadingMore, loadingMoreModel,
 * loadingMoreState), spacers (spacing, spacer, spaceModel, loadMore), error rows with a retry
 * (error, errorState, errorStateModel, errorPage, errorWithRetry, loadError, space), section headers
 * (header, headerModel, sectionHeader, sectionHeaderWithAction) and titles with a button (title,
 * titleModel).
 */

inline fun EpoxyController.loadingMore(modelInitializer: LoadingModelBuilder.() -> Unit) {
    // The initializer sees only the members of LoadingModelBuilder, not every method the model
    // class may have.
    LoadingMoreModel().apply {
        modelInitializer()
    }.addTo(this)
}

inline fun EpoxyController.loadingMoreModel(modelInitializer: LoadingModelBuilder.() -> Unit) {
    LoadingMoreModel().apply {
        modelInitializer()
    }.addTo(this)
}

inline fun EpoxyController.loadingMoreState(modelInitializer: LoadingModelBuilder.() -> Unit) {
    LoadingMoreModel().apply {
        modelInitializer()
    }.addTo(this)
}

inline fun EpoxyController.spacing(modelInitializer: ContentModelBuilder.() -> Unit) {
    SpacingBindingModel().apply {
        modelInitializer()
    }.addTo(this)
}

inline fun EpoxyController.spacer(modelInitializer: ContentModelBuilder.() -> Unit) {
    SpacingBindingModel().apply {
        modelInitializer()
    }.addTo(this)
}

inline fun EpoxyController.spaceModel(modelInitializer: ContentModelBuilder.() -> Unit) {
    SpacingBindingModel().apply {
        modelInitializer()
    }.addTo(this)
}

inline fun EpoxyController.loadMore(modelInitializer: ContentModelBuilder.() -> Unit) {
    SpacingBindingModel().apply {
        modelInitializer()
    }.addTo(this)
}

/**
 * setErrorMessage is not on ErrorStateModelBuilder, so initializers here cannot call it without a
 * cast to ErrorStateModel, and the message stays null.
 */
inline fun EpoxyController.error(modelInitializer: ErrorStateModelBuilder.() -> Unit) {
    ErrorStateModel().apply {
        modelInitializer()
    }.addTo(this)
}

inline fun EpoxyController.errorState(modelInitializer: ErrorStateModelBuilder.() -> Unit) {
    ErrorStateModel().apply {
        modelInitializer()
    }.addTo(this)
}

inline fun EpoxyController.errorStateModel(modelInitializer: ErrorStateModelBuilder.() -> Unit) {
    ErrorStateModel().apply {
        modelInitializer()
    }.addTo(this)
}

inline fun EpoxyController.errorPage(modelInitializer: ErrorStateModelBuilder.() -> Unit) {
    ErrorStateModel().apply {
        modelInitializer()
    }.addTo(this)
}

inline fun EpoxyController.errorWithRetry(modelInitializer: ErrorStateModelBuilder.() -> Unit) {
    ErrorStateModel().apply {
        modelInitializer()
    }.addTo(this)
}

inline fun EpoxyController.loadError(modelInitializer: ErrorStateModelBuilder.() -> Unit) {
    ErrorStateModel().apply {
        modelInitializer()
    }.addTo(this)
}

/**
 * Although its name suggests a spacer, space builds an ErrorStateModel, so its initializer gets
 * the retry-listener setters and not the ContentModelBuilder ones.
 */
inline fun EpoxyController.space(modelInitializer: ErrorStateModelBuilder.() -> Unit) {
    ErrorStateModel().apply {
        modelInitializer()
    }.addTo(this)
}

inline fun EpoxyController.divider(modelInitializer: DividerModelBuilder.() -> Unit) {
    DividerModel().apply {
        modelInitializer()
    }.addTo(this)
}

inline fun EpoxyController.dividerModel(modelInitializer: DividerModelBuilder.() -> Unit) {
    DividerModel().apply {
        modelInitializer()
    }.addTo(this)
}

/**
 * Both empty-row names hand over EmptyStateModelBuilder, so the icon and message aliases are
 * available but modelId and textId are not.
 */
inline fun EpoxyController.emptyState(modelInitializer: EmptyStateModelBuilder.() -> Unit) {
    EmptyStateModel().apply {
        modelInitializer()
    }.addTo(this)
}

inline fun EpoxyController.emptyView(modelInitializer: EmptyStateModelBuilder.() -> Unit) {
    EmptyStateModel().apply {
        modelInitializer()
    }.addTo(this)
}

/**
 * Here the receiver is HeaderModelBase rather than a builder interface, so the initializer can use
 * whatever that type declares.
 */
inline fun EpoxyController.header(modelInitializer: HeaderModelBase.() -> Unit) {
    HeaderModel().apply {
        modelInitializer()
    }.addTo(this)
}

inline fun EpoxyController.headerModel(modelInitializer: HeaderModelBase.() -> Unit) {
    HeaderModel().apply {
        modelInitializer()
    }.addTo(this)
}

inline fun EpoxyController.sectionHeader(modelInitializer: HeaderModelBase.() -> Unit) {
    HeaderModel().apply {
        modelInitializer()
    }.addTo(this)
}

inline fun EpoxyController.sectionHeaderWithAction(modelInitializer: HeaderModelBase.() -> Unit) {
    HeaderModel().apply {
        modelInitializer()
    }.addTo(this)
}

/**
 * title and titleModel expose the four click-setter names of MediumTitleGridModelBuilder, each
 * with a model-aware overload and a plain View overload.
 */
inline fun EpoxyController.title(modelInitializer: MediumTitleGridModelBuilder.() -> Unit) {
    MediumTitleGridModel().apply {
        modelInitializer()
    }.addTo(this)
}

inline fun EpoxyController.titleModel(modelInitializer: MediumTitleGridModelBuilder.() -> Unit) {
    MediumTitleGridModel().apply {
        modelInitializer()
    }.addTo(this)
}

/**
 * The addTo of LinkModel_ also enrolls the model in Epoxy's debug validation, so a change made
 * after this call is reported when the model is bound.
 */
inline fun EpoxyController.linkModel(modelInitializer: LinkModelBuilder.() -> Unit) {
    LinkModel_().apply {
        modelInitializer()
    }.addTo(this)
}
