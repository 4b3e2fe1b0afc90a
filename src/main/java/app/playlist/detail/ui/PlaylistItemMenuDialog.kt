/*
 * Bottom sheet for a single playlist item, offering three actions: favorite/add, remove and edit.
 * Each action is reported through ItemMenuListener, and the sheet then closes.
 */
package app.playlist.detail.ui

import android.content.Context
import android.view.LayoutInflater
import app.playlist.databinding.DialogPlaylistDetailItemMenuBinding
import app.playlist2.ItemType
import app.playlist2.PlaylistSummary
import com.google.android.material.bottomsheet.BottomSheetDialog
import jp.co.bravolix.openrecviewapp.R

class PlaylistItemMenuDialog(
    context: Context,
    summary: PlaylistSummary,
    primary: Boolean,
    listener: ItemMenuListener
) : BottomSheetDialog(context, R.style.BottomSheetDialogTheme) {

    init {
        val binding = DialogPlaylistDetailItemMenuBinding.inflate(LayoutInflater.from(context)).apply {
            // These flags go to the data-bound layout; the secondary flag follows whether the
            // summary has its own info.
            secondaryFlag = summary.hasMyInfo()
            primaryFlag = primary
            label.setText(
                when (summary.type) {
                    ItemType.Movie -> R.string.add_to_playlist_favorite
                    ItemType.Capture -> R.string.add_to_playlist

                }
            )
            // Each button is disabled for 500 ms to absorb double taps, then calls the listener
            // before dismissing the sheet.
            label.setOnClickListener {
                label.isEnabled = false
                label.handler?.postDelayed({ label.isEnabled = true }, 500)
                listener.onFavoriteClick()
                dismiss()
            }

            value.setOnClickListener {
                value.isEnabled = false
                value.handler?.postDelayed({ value.isEnabled = true }, 500)
                listener.onRemoveClick()
                dismiss()
            }

            status.setOnClickListener {
                status.isEnabled = false
                status.handler?.postDelayed({ status.isEnabled = true }, 500)
                listener.onEditClick()
                dismiss()
            }
        }
        setContentView(binding.root)
    }

    /**
     * The callbacks are invoked on the click thread, before the dialog is dismissed.
     */
    interface ItemMenuListener {
        fun onFavoriteClick()
        fun onRemoveClick()
        fun onEditClick()
    }

}
