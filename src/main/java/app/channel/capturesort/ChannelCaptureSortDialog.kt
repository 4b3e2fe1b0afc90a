/*
 * Shows a bottom sheet that edits a channel's capture sort condition through two view models: the
 * activity-shared ChannelCaptureListViewModel holds the channel's condition, and the fragment's
 * CaptureSortViewModel holds a working copy. Observer 0 copies the channel's sortType into the
 * working copy, observer 1 renders its labels, and observer 2 pushes any differing working value
 * back through changeSortType. Clicks go through ClickHandler, whose integer index picks which
 * picker to open, and picked values go to the select handler classes. The sheet dismisses on the
 * toolbar navigation click or when sortDoneEvent fires.
 */
package app.channel.capturesort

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
import app.capture.ChannelCaptureSortType
import app.databinding.FilterBaseBinding
import app.discover.getOrderLabel
import app.discover.getPeriodLabel
import app.discover.ui.observers.SortDialogFactory
import app.ui.support.GameDialogs.createGameDialog
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import jp.co.bravolix.openrecviewapp.R
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Calendar
import java.util.Date

class ChannelCaptureSortDialog : BottomSheetDialogFragment() {

    companion object

    /**
     * Shared with the host activity, so its sortType and channel are the ones the channel screen
     * uses.
     */
    private val channelViewModel: ChannelCaptureListViewModel by sharedViewModel()

    val sortViewModel: CaptureSortViewModel by viewModel()

    private var binding: FilterBaseBinding by autoCleared()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Runs on every view creation, but the sorted flag in the fragment-scoped view model
        // limits the search removal and setup job to the first call.
        sortViewModel.startSort(channelViewModel.channel.id)

        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_channel_capture_sort_dialog,
                container,
                false
            )

        // Index meaning for ClickHandler: 1 game, 2 period preset, 3 end date, 4 start date, 5
        // sort direction; 0 and any other value dismiss the sheet.
        binding.gameFilter.setClickListener(ClickHandler(this, 1))
        binding.itemFilter.filterItem.setClickListener(ClickHandler(this, 2))
        binding.itemFilter.setEndClickListener(ClickHandler(this, 3))
        binding.itemFilter.setStartClickListener(ClickHandler(this, 4))
        binding.sortFilter.setClickListener(ClickHandler(this, 5))

        binding.toolbar.apply {
            title = activity?.resources?.getString(R.string.filter)
            setNavigationIcon(R.drawable.all_homeasupindicator_down)
            navigationIcon?.setTint(ContextCompat.getColor(requireContext(), R.color.base_txt))
            setNavigationOnClickListener(ClickHandler(this@ChannelCaptureSortDialog, 0))
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Observer 0 seeds and then keeps the working copy in step with the channel's condition,
        // which in turn triggers observers 1 and 2.
        channelViewModel.sortType.observe(
            viewLifecycleOwner, LiveDataObserver(this, 0)
        )

        sortViewModel.sortType.observe(
            viewLifecycleOwner, LiveDataObserver(this, 1)
        )
        // Any emission, including null, closes the sheet.
        sortViewModel.sortDoneEvent.observe(
            viewLifecycleOwner,
            "SORTED_EVENT_TAG",
            object : Observer<kotlin.Unit?> {
                override fun onChanged(value: kotlin.Unit?) = dismiss()
            }
        )
        // Writing back here means each pick applied to the working copy reaches the channel view
        // model without a separate confirm step.
        sortViewModel.sortType.observe(
            viewLifecycleOwner, LiveDataObserver(this, 2)
        )
        sortViewModel.startDate.observe(
            viewLifecycleOwner, DateObserver(this, 0)
        )
        sortViewModel.endDate.observe(
            viewLifecycleOwner, DateObserver(this, 1)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private class ClickHandler(
        private val dialog: ChannelCaptureSortDialog, private val index: Int
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            when (index) {
                1 -> {
                    // Nothing opens until a sort type and the game list from
                    // conditionWatchUseCase.state are both available.
                    val sortType = dialog.sortViewModel.sortType.value ?: return
                    val gameResource =
                        dialog.sortViewModel.conditionWatchUseCase.state
                    val gameList = gameResource.value ?: return
                    createGameDialog(
                        dialog.requireActivity(),
                        gameList,
                        sortType.game,
                        FilterSelectHandler(dialog)
                    ).show()
                }
                2 -> {
                    // Preset and direction are read from the channel view model rather than the
                    // working copy; they match once observer 0 has delivered.
                    val sortType = dialog.channelViewModel.sortType.value ?: return
                    SortDialogFactory.showDateFilterDialog(
                        dialog.requireActivity(),
                        sortType.period.preset,
                        PresetSelectHandler(dialog)
                    ).show()
                }
                3 -> {
                    // The end date picker opens at the current start date, and its result goes to
                    // EndDateSelectHandler.
                    val date = dialog.sortViewModel.startDate.value ?: return
                    val context = dialog.requireContext()
                    val listener = EndDateSelectHandler(dialog)
                    val calendar = Calendar.getInstance()
                    calendar.time = date
                    // Calendar.MONTH is zero-based, as DatePickerDialog expects, so March passes
                    // as 2 without adjustment.
                    DatePickerDialog(
                        context,
                        DatePickerListener(listener),
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)
                    ).show()
                }
                4 -> {
                    // The start date picker opens at the current end date, and its result goes to
                    // StartDateSelectHandler.
                    val date = dialog.sortViewModel.endDate.value ?: return
                    val context = dialog.requireContext()
                    val listener = StartDateSelectHandler(dialog)
                    val calendar = Calendar.getInstance()
                    calendar.time = date
                    DatePickerDialog(
                        context,
                        DatePickerListener(listener),
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)
                    ).show()
                }
                5 -> {
                    val sortType = dialog.channelViewModel.sortType.value ?: return
                    SortDialogFactory.showSortDialog(
                        dialog.requireActivity(),
                        sortType.direction,
                        DirectionSelectHandler(dialog)
                    ).show()
                }
                else -> {
                    dialog.dismiss()
                }
            }
        }
    }

    /**
     * One observer class serves three roles chosen by index; an unregistered index throws when a
     * value arrives.
     */
    private class LiveDataObserver(
        private val dialog: ChannelCaptureSortDialog,
        private val index: Int
    ) :
        Observer<ChannelCaptureSortType> {
        override fun onChanged(value: ChannelCaptureSortType) {
            when (index) {
                0 -> {
                    dialog.sortViewModel.sortTypeSource.value = value
                }
                1 -> {
                    dialog.binding.sortFilter.setHint(
                        value.direction.getOrderLabel(
                            dialog.requireContext()
                        )
                    )
                    dialog.binding.itemFilter.filterItem.setHint(
                        value.period.preset.getPeriodLabel(
                            dialog.requireContext()
                        )
                    )
                    // A null game shows the not specified label instead of a title.
                    dialog.binding.gameFilter.setHint(
                        value.game?.title
                            ?: dialog.resources.getString(R.string.not_specified)
                    )
                }
                2 -> {
                    // Compares with equals, so when observer 0 copies the channel's value into the
                    // working copy, this branch sees the same value and skips changeSortType,
                    // which stops an update loop between the two view models.
                    if (value != dialog.channelViewModel.sortType.value) {
                        dialog.channelViewModel.changeSortType(value)
                    }
                }
                else -> throw IllegalStateException()
            }
        }
    }

    /**
     * Index 0 feeds the start date and 1 the end date; null dates are passed on unchanged to the
     * filter view.
     */
    private class DateObserver(private val dialog: ChannelCaptureSortDialog, private val index: Int) : Observer<Date?> {
        override fun onChanged(value: Date?) {
            dialog.binding.itemFilter.run {
                when (index) {

                    0 -> {
                        setStartDate(value)
                    }
                    1 -> {
                        setEndDate(value)
                    }
                    else -> throw IllegalStateException()
                }
            }
        }
    }
}
