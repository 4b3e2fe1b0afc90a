/*
 * Shows a bottom-sheet filter that lets the user pick a sort direction, a period preset, or custom
 * start and end dates for the game-capture list. The activity-scoped filterViewModel owns the
 * applied sort, and its current item is copied into the fragment-scoped sortViewModel, which holds
 * the working selection. Each picker callback writes a modified copy of that selection back to
 * sortViewModel.activeSortLive and then posts to sortViewModel.events. An observer hands any
 * selection that differs from the applied one to filterViewModel.handleChangeSortType, and the
 * events observer dismisses the dialog.
 */
package app.discover.gamecapture

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import app.base.autoCleared
import app.share.kit.DatePickerListener
import app.capture.CapturePeriod
import app.capture.CapturePeriod.PeriodPreset
import app.capture.SortOrder
import app.databinding.ToolbarBaseBinding
import app.discover.ui.observers.SortDialogFactory
import app.ui.binding.createPeriod
import app.ui.binding.getLabel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.Calendar
import java.util.Date
import jp.co.bravolix.openrecviewapp.R
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.viewModel

class GameCaptureSortDialog :
    BottomSheetDialogFragment() {

    private var binding: ToolbarBaseBinding by autoCleared()

    // Shared with the hosting activity
    private val filterViewModel: GameCaptureViewModel by viewModel(
        owner = { ViewModelOwner.from(requireActivity(), requireActivity()) }
    )

    /**
     * Scoped to this fragment, so the working selection lives only as long as the dialog, while
     * filterViewModel outlives it.
     */
    private val sortViewModel: SortSelectionViewModel by viewModel(
        owner = { ViewModelOwner.from(this, this) }
    )

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_game_capture_sort_dialog,
            container,
            false
        )
        // Opens the preset chooser with the applied preset preselected, and does nothing until
        // filterViewModel has a current item.
        binding.headerView!!.filterItem.setClickListener {
            val liveType = filterViewModel.currentItem.value
            if (liveType != null) {
                SortDialogFactory.showDateFilterDialog(
                    requireActivity(),
                    liveType.period.preset,
                    ::onPresetSelected
                ).show()
            }
        }
        // Does nothing when the selected period has no end date, so no picker opens.
        binding.headerView!!.setEndClickListener {
            val endDate = sortViewModel.activeEndDate.value
            if (endDate != null) {
                // Calendar.MONTH is zero-based, as DatePickerDialog expects, so the fields are
                // passed through without an offset.
                val calendar = Calendar.getInstance()
                calendar.time = endDate
                DatePickerDialog(
                    requireContext(),
                    DatePickerListener { date ->
                        onCustomEndDateSelected(date)
                    },
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)
                ).show()
            }
        }
        binding.headerView!!.setStartClickListener {
            val startDate = sortViewModel.activeStartDate.value
            if (startDate != null) {
                val calendar = Calendar.getInstance()
                calendar.time = startDate
                DatePickerDialog(
                    requireContext(),
                    DatePickerListener { date ->
                        onCustomStartDateSelected(date)
                    },
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)
                ).show()
            }
        }
        // Opens the direction chooser with the applied direction preselected, and does nothing
        // while filterViewModel has no current item.
        binding.footerView!!.setClickListener {
            val liveType = filterViewModel.currentItem.value
            if (liveType != null) {
                SortDialogFactory.showSortDialog(
                    requireActivity(),
                    liveType.direction,
                    ::onDirectionSelected
                ).show()
            }
        }
        binding.toolbar.apply {
            title = activity?.resources?.getString(R.string.filter)
            setNavigationIcon(R.drawable.all_homeasupindicator_down)
            navigationIcon?.setTint(ContextCompat.getColor(requireContext(), R.color.base_txt))
            setNavigationOnClickListener {
                dismiss()
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Seeds the local selection from the applied one; because the copy equals currentItem, the
        // sync observer below does not send it back.
        filterViewModel.currentItem.observe(viewLifecycleOwner, Observer {
            sortViewModel.activeSortLive.value = it
        })
        sortViewModel.activeSortItem.observe(viewLifecycleOwner, Observer {
            binding.footerView!!.setHint(it.direction.getLabel(requireContext()))
            binding.headerView!!.filterItem.setHint(it.period.preset.getLabel(requireContext()))
        })
        // Any post to events dismisses the dialog, so every picker callback closes the sheet after
        // writing its choice.
        sortViewModel.events.observe(viewLifecycleOwner, SORTED_EVENT_TAG, Observer { dismiss() })
        // Only a selection that differs from the applied item is forwarded, which also keeps the
        // seeding step from calling handleChangeSortType with an unchanged item.
        sortViewModel.activeSortItem.observe(viewLifecycleOwner, Observer {
            if (it != filterViewModel.currentItem.value) {
                // Runs in the activity-scoped view model's scope, so the change still completes
                // after this dialog dismisses itself.
                filterViewModel.handleChangeSortType(it)
            }
        })
        sortViewModel.activeStartDate.observe(viewLifecycleOwner, Observer {
            binding.headerView!!.setStartDate(it)
        })
        sortViewModel.activeEndDate.observe(viewLifecycleOwner, Observer {
            binding.headerView!!.setEndDate(it)
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * If no selection has been seeded yet, the safe-call leaves it null, but the event still fires
     * and the dialog closes.
     */
    private fun onDirectionSelected(direction: SortOrder) {
        sortViewModel.activeSortLive.value = sortViewModel.activeSortLive.value?.copy(direction = direction)
        sortViewModel.events.value = empty
    }

    /**
     * The event fires even when the selection is left unchanged, so choosing any preset closes the
     * dialog.
     */
    private fun onPresetSelected(preset: PeriodPreset) {
        // If the preset yields no period, createPeriod returns null and the local selection is
        // kept as it is.
        sortViewModel.activeSortLive.value = preset.createPeriod()?.let {
            sortViewModel.activeSortLive.value?.copy(period = it)
        } ?: sortViewModel.activeSortLive.value
        sortViewModel.events.value = empty
    }

    /**
     * The preset becomes CUSTOM and the existing end date is kept; for example, a period ending on
     * the 30th with a newly picked start on the 10th becomes CUSTOM from the 10th to the 30th.
     */
    private fun onCustomStartDateSelected(date: Date) {
        val sortType = sortViewModel.activeSortLive.value ?: return
        val capturePeriod = CapturePeriod(PeriodPreset.CUSTOM, date, sortType.period.end)

        sortViewModel.activeSortLive.value = sortType.copy(period = capturePeriod)
        sortViewModel.events.value = empty
    }

    /**
     * This mirrors the start-date handler: the start date is kept and only the end date is
     * replaced.
     */
    private fun onCustomEndDateSelected(date: Date) {
        val sortType = sortViewModel.activeSortLive.value ?: return
        val capturePeriod = CapturePeriod(PeriodPreset.CUSTOM, sortType.period.start, date)
        sortViewModel.activeSortLive.value = sortType.copy(period = capturePeriod)
        sortViewModel.events.value = empty
    }

    companion object {
        private val empty = null
        private const val SORTED_EVENT_TAG = "SORTED_EVENT_TAG"
    }

}
