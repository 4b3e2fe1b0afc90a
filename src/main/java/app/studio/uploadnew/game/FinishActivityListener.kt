/*
 * Closes the owning error observer's activity when the dialog button it is attached to is pressed.
 */
package app.studio.uploadnew.game

import android.content.DialogInterface

internal class FinishActivityListener(private val owner: GameErrorObserver<*>) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        owner.activity.finish()
    }
}
