/*
 * Invokes the DiscardDialogHolder's callback from within a suspending context.
 */
package app.feature.playlist.manage

suspend fun DiscardDialogHolder.discardDialogRoutine() {
    callback()
}
