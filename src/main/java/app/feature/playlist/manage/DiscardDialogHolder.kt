package app.feature.playlist.manage

/**
 * Holds the action that a discard-changes dialog runs once the user confirms.
 */
class DiscardDialogHolder(val callback: suspend () -> Unit)
