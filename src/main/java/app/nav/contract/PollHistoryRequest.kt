package app.nav.contract

/**
 * Input of the poll history screen (the movie, whether playing is allowed, the selected poll),
 * under the name this part of the navigation uses.
 */
typealias PollHistoryRequest = app.poll.history2.PollHistorySetupData
