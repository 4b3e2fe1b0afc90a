package app.model.ppv

/**
 * A pay-per-view event offered on a movie, under the name the ticket tab uses.
 */
typealias PpvItem = app.ppv.MoviePpvEvent
