/*
 * Sets or clears the game filter on the dialog's sort type, then clears sortDoneEvent. It does
 * nothing when no sort type is set.
 */
package app.channel.capturesort

import app.game.model.Game2

internal class FilterSelectHandler(
    private val binding: ChannelCaptureSortDialog
) : (Game2?) -> Unit {

    override fun invoke(game: Game2?) = with(binding.sortViewModel) {
        val current = sortTypeSource.value ?: return@with
        sortTypeSource.value = current.copy(game = game)
        sortDoneEvent.value = null
    }
}
