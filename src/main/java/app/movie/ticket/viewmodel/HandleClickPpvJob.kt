package app.movie.ticket.viewmodel

import app.model.ppv.PpvItem

class HandleClickPpvJob(
    private val viewModel: TicketTabViewModel,
    private val ppvEvent: PpvItem,
) {

    suspend operator fun invoke() {
        // emit suspends until the flow accepts the item, so this call can wait on collectors.
        viewModel.movieChannel.emit(ppvEvent)
    }
}
