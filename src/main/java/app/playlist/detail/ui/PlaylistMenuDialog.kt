/*
 * Bottom sheet with two playlist actions, inflated from dialog_playlist_detail_menu through
 * TextPairBinding.
 */
package app.playlist.detail.ui

import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.playlist.databinding.TextPairBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import jp.co.bravolix.openrecviewapp.R

class PlaylistMenuDialog(
    context: Context,
    listener: PlaylistMenuListener
) : BottomSheetDialog(context, R.style.BottomSheetDialogTheme) {

    init {
        DataBindingUtil.inflate<TextPairBinding>(LayoutInflater.from(context), R.layout.dialog_playlist_detail_menu, null, false).apply {
            // subtitleView adds to a playlist and titleView deletes; each is locked for 500 ms
            // before the listener runs and the sheet closes.
            subtitleView.setOnClickListener {
                subtitleView.isEnabled = false
                subtitleView.handler?.postDelayed({ subtitleView.isEnabled = true }, 500)
                listener.onAddToPlaylistClick()
                dismiss()
            }

            titleView.setOnClickListener {
                titleView.isEnabled = false
                titleView.handler?.postDelayed({ titleView.isEnabled = true }, 500)
                listener.onDeleteClick()
                dismiss()
            }

        }.also {
            // The content is set after both listeners are attached to the inflated views.
            setContentView(it.root)
        }
    }

    interface PlaylistMenuListener {
        fun onAddToPlaylistClick()
        fun onDeleteClick()
    }

}
