/*
 * Shows a bottom sheet of sort options and turns each user choice into a listener call. The
 * channel toggle and the period choice each copy currentSort with one field changed and report it
 * through onSortSelected. The date action goes straight to onDateClicked. Until currentSort is
 * assigned, toggle and period choices are dropped.
 */
package sylevio.view

import android.content.Context
import android.view.LayoutInflater
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.capture.Period
import app.capture.SyleVioSortType
import androidx.databinding.DataBindingUtil
import app.databinding.HeaderBaseBinding
import app.ui.binding.setListener
import app.ui.support.click.ClickCallback
import jp.co.bravolix.openrecviewapp.R

class SortBottomSheetDialog(
    context: Context,
    listener: SortSheetListener
) : BottomSheetDialog(context, R.style.BottomSheetDialogTheme) {

    interface SortSheetListener {
        fun onSortSelected(type: SyleVioSortType)
        fun onDateClicked()
    }

    /**
     * This is the base that every reported change copies from, so it has to be kept in step with
     * the sort currently in effect.
     */
    var currentSort: SyleVioSortType? = null

    val binding: HeaderBaseBinding =
        DataBindingUtil.inflate<HeaderBaseBinding>(LayoutInflater.from(context), R.layout.layout_popular_capture_sort_bottom_sheet, null, false).also {
            val sheetCallbacks = object : ClickCallback {
                override fun onEnabledChanged(newState: Boolean) {
                    currentSort?.let {
                        listener.onSortSelected(it.copy(isChannelUnique = newState))
                    }
                }

                override fun onActionClicked() {
                    listener.onDateClicked()
                }

                override fun onMovieSelected(period: Period) {
                    currentSort?.let {
                        listener.onSortSelected(it.copy(period = period))
                    }
                }
            }
            it.setListener(sheetCallbacks)
            // The inflated root becomes the dialog content while the binding property is
            // initialised.
            setContentView(it.root)
        }
}
