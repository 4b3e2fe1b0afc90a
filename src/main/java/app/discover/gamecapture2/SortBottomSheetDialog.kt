/*
 * Shows a sort's period and channel-unique toggle in a bottom sheet and reports the user's changes
 * to a SortListener. render stores the sort and binds it to the layout. Each click callback then
 * sends a copy of that stored sort with one field changed, and does nothing while no sort has been
 * rendered.
 */
package app.discover.gamecapture2

import android.content.Context
import android.view.LayoutInflater
import app.capture.GameSyleVioSortType
import app.capture.Period
import app.ui.binding.setListener
import app.ui.binding.setSelectedChannel
import app.ui.binding.setSelectedPeriod
import app.ui.support.click.ClickCallback
import com.google.android.material.bottomsheet.BottomSheetDialog
import jp.co.bravolix.openrecviewapp.R
import androidx.databinding.DataBindingUtil
import app.databinding.HeaderBaseBinding

class SortBottomSheetDialog(
   context: Context,
   listener: SortListener
) : BottomSheetDialog(context, R.style.BottomSheetDialogTheme) {

    interface SortListener {
        fun onSortChanged(sortType: GameSyleVioSortType)
        fun onDismiss()
    }

    /**
     * Clicks don't update this, so two changes without a render in between each copy the same
     * base. For example, a period pick after a toggle sends the old isChannelUnique.
     */
    var sortState: GameSyleVioSortType? = null

    private val binding: HeaderBaseBinding =
            DataBindingUtil.inflate<HeaderBaseBinding>(LayoutInflater.from(context), R.layout.layout_popular_capture_sort_bottom_sheet, null, false)

    private val callbacks = object : ClickCallback {

        override fun onActionClicked() {
            listener.onDismiss()
        }

        override fun onEnabledChanged(checked: Boolean) {
            sortState?.let {
                listener.onSortChanged(
                    it.copy(isChannelUnique = checked)
                )
            }
        }

        override fun onMovieSelected(period: Period) {
            sortState?.let {
                listener.onSortChanged(
                    it.copy(period = period)
                )
            }
        }
    }

    /**
     * Takes the current sort, so the toggles and period picks start from it, and shows it in the
     * sheet.
     */
    fun render(sortType: GameSyleVioSortType) {
        sortState = sortType
        binding.setSelectedPeriod(sortType.period)
        binding.setSelectedChannel(sortType.isChannelUnique)
    }

    /**
     * binding and callbacks are declared above this block, so they are already set when it runs.
     */
    init {
        binding.setListener(callbacks)
        setContentView(binding.root)
    }

}
