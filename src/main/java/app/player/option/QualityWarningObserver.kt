/*
 * Asks the user to confirm a high video quality choice on mobile data before it is applied.
 */
package app.player.option

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import jp.co.bravolix.openrecviewapp.R

class QualityWarningObserver(
    val fragment: PlayerOptionFragment
) : Observer<Long?> {

    override fun onChanged(position: Long?) {
        with(AlertDialog.Builder(fragment.requireActivity())) {
            setTitle(null)
            setMessage(fragment.getString(R.string.message_confirm_mobile_video_quality_high))
            // Not cancelable, so the user must answer; only yes applies the choice, through
            // SeekConfirmListener with the received position, which may be null.
            setCancelable(false)
            setPositiveButton(R.string.yes, SeekConfirmListener(this@QualityWarningObserver, position))
            setNegativeButton(R.string.no, CancelClickListener())
        }.create().show()
    }

}
