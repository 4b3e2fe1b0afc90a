/*
 * Applies the confirmed choice by calling selectBitrate with the stored position and true, via the
 * observer's fragment.
 */
package app.player.option

import android.content.DialogInterface

class SeekConfirmListener(
    private val holder: QualityWarningObserver,
    private val position: Long?
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        holder.fragment.viewModel.selectBitrate(position, true)
    }
}
