/*
 * Pushes the given pay-per-view event into the view model's movie channel, suspending until it is
 * emitted.
 */
package app.movie.ticket.viewmodel

import app.ppv.MoviePpvEvent

class HandleClickPpvJob(
    private val viewModel: TicketTabViewModel,
    private val ppvEvent: MoviePpvEvent,
) {

    suspend operator fun invoke() {
        viewModel.movieChannel.emit(ppvEvent)
    }
}
