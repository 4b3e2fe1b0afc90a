package app.movie.ticket.viewmodel

import app.chat.model.MovieDetail

// The ticket tab only gets a state when the movie carries a PPV event.
internal fun TicketTabViewModel.setupCoroutine(
    item: MovieDetail
) {
    // Without a PPV event the state is set to null rather than left unchanged, so stale ticket
    // data clears.
    val ppvItem = item.moviePpvEvent?.event
    val state = if (ppvItem != null) {
        // The channel is only built when an event exists, so a movie without one skips the
        // conversion.
        val ppvChannel = item.movie.subsChannel
        TicketTabViewData(
            ppvEvent = ppvItem,
            subsChannel = ppvChannel,
            hasPpvTicket = item.hasPpvTicket,
            hasMembership = item.authenticatedInfo?.membership != null
        )
    } else {
        null
    }
    // This runs on every call, so repeated setup overwrites the previous state.
    mutableState.value = state
}
