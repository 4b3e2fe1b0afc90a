/*
 * Builds single-choice alert dialogs for picking a game or a month period; each dialog dismisses
 * itself on a tap and passes the chosen item, or null, to the caller's lambda.
 */
package app.ui.support

import android.app.Activity
import android.app.Dialog
import androidx.appcompat.app.AlertDialog
import app.base.toFormattedMonth
import app.game.model.Game2
import java.util.Date

object GameDialogs {
    fun createGameDialog(
            activity: Activity,
            games: List<Game2>,
            selectedGame: Game2?,
            listener: (Game2?) -> Unit
    ): Dialog {
        val subjects = (listOf(activity.resources.getString(
                jp.co.bravolix.openrecviewapp.R.string.not_specified)) + games.map { it.title })
                .toTypedArray()
        // Row 0 is the not-specified entry, so game indices shift by one: with games [A, B] and B
        // selected, indexOfFirst gives 1 and row 2 is checked; an unmatched game gives -1 + 1 = 0.
        val checkedItem = if (selectedGame == null) 0 else games.indexOfFirst {
            it.id == selectedGame.id
        } + 1
        val callback: (Int) -> Unit = {
            val property = when {
                // Maps a row back to a game: row 0 gives null, row 2 gives games[1].
                1 <= it -> games[it - 1]
                else -> null
            }
            listener(property)
        }

        return AlertDialog.Builder(activity)
                .setTitle(activity.resources.getString(jp.co.bravolix.openrecviewapp.R.string.game))
                .setCancelable(true)
                .setSingleChoiceItems(subjects, checkedItem) { selected, which ->
                    selected.dismiss()
                    callback(which)
                }
                .setNegativeButton(jp.co.bravolix.openrecviewapp.R.string.cancel, null)
                .create()
    }

    fun createPeriodDialog(
            activity: Activity,
            selectedDate: Date?,
            periods: List<Date>,
            onSelect: (Date?) -> Unit
    ): Dialog {
        // A null or absent date makes indexOf return -1, which reaches setSingleChoiceItems as -1,
        // so no row starts checked.
        val selected = periods.indexOf(selectedDate)
                .takeIf { it >= 0 }
        val subjects = periods.map { it.toFormattedMonth() }.toTypedArray()
        return AlertDialog.Builder(activity)
                .setTitle(activity.getString(jp.co.bravolix.openrecviewapp.R.string.select_period))
                .setCancelable(true)
                .setSingleChoiceItems(subjects, selected ?: -1) { dialog, which ->
                    dialog.dismiss()
                    onSelect(periods.getOrNull(which))
                }
                .setNegativeButton(jp.co.bravolix.openrecviewapp.R.string.cancel, null)
                .create()
    }
}
