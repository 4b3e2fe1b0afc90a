package app.base.state

/**
 * Marker of a screen's display state, as held by its view model.
 */
interface ViewState
