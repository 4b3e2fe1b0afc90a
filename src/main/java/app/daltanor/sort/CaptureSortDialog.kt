/*
 * Shows a bottom sheet of capture filters for a channel's captured list: game, period with custom
 * start and end dates, sort direction, streamer and public type. The first view creation clears
 * the channel's saved search and starts a setup coroutine in the dialog's own view model, guarded
 * by a pendingRefresh flag. The channel list's condition is copied into the dialog's sortType,
 * which then drives the row hints and is passed back to the channel list only when it differs.
 * Each row opens a picker that is handed an updater object built around this fragment. One small
 * handler class per concern picks its branch by the index it was created with.
 */
package app.daltanor.sort

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.base.autoCleared
import app.share.kit.DatePickerListener
import app.databinding.FilterBaseBinding2
import app.discover.movies.periodLabel
import app.discover.movies.publicTypeLabelRes
import app.discover.movies.sortOrderLabel
import app.discover.ui.observers.SortDialogFactory
import app.capture.DaltaNorCaptureSortType
import app.ui.support.GameDialogs.createGameDialog
import jp.co.bravolix.openrecviewapp.R
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Calendar
import java.util.Date

class CaptureSortDialog : BottomSheetDialogFragment() {
    companion object

    private var binding: FilterBaseBinding2 by autoCleared()

    /**
     * Resolved by Koin in the hosting activity's scope, so other fragments of that activity that
     * ask for this type get the same instance.
     */
    private val channelViewModel by sharedViewModel<CapturedListViewModel>()
    /**
     * Scoped to this dialog and holds the selection being edited, including the custom start and
     * end dates.
     */
    val sortViewModel by viewModel<SortConditionViewModel>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val model = sortViewModel
        val channel = channelViewModel.channel
        val channelId = channel.id
        // Once the flag is set, later view creations, such as after a configuration change that
        // keeps the view model, skip both removeSearch and the setup coroutine.
        if (!model.pendingRefresh) {
            model.pendingRefresh = true

            val conditionWatchUseCase = model.conditionWatchUseCase
            conditionWatchUseCase.removeSearch(channelId)

            // The coroutine runs in viewModelScope, so it keeps going when the view is recreated
            // and is cancelled only when the view model is cleared.
            model.viewModelScope.launch { SortSetupCoroutine(model)() }
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_channel_captured_capture_sort_dialog, container, false)
        binding.run {
            lifecycleOwner = viewLifecycleOwner
            setFilterItem(sortViewModel)

            // Index 0 is the toolbar's back button and indexes 1 to 7 are the filter rows. The
            // date row has its own item plus separate start and end targets.
            gameFilter.setClickListener(ClickHandler(1, this@CaptureSortDialog))
            dateFilter.filterItem.setClickListener(ClickHandler(2, this@CaptureSortDialog))
            dateFilter.setStartClickListener(ClickHandler(3, this@CaptureSortDialog))
            dateFilter.setEndClickListener(ClickHandler(4, this@CaptureSortDialog))

            sortFilter.setClickListener(ClickHandler(5, this@CaptureSortDialog))
            streamerFilter.setClickListener(ClickHandler(6, this@CaptureSortDialog))
            typeFilter.setClickListener(ClickHandler(7, this@CaptureSortDialog))

            toolbar.title = activity?.resources?.getString(R.string.filter)
            toolbar.setNavigationIcon(R.drawable.all_homeasupindicator_down)
            toolbar.navigationIcon?.setTint(ContextCompat.getColor(requireContext(), R.color.base_txt))
            toolbar.setNavigationOnClickListener(ClickHandler(0, this@CaptureSortDialog))
        }

        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Index 0 copies each channel condition into the dialog's sortType, so the hints and
        // pickers start from the list's current filter.
        channelViewModel.condition.observe(viewLifecycleOwner, SortObserver(0, this))
        sortViewModel.sortType.observe(viewLifecycleOwner, SortObserver(1, this))
        // When the view model sends a reset event, the sheet closes.
        sortViewModel.resetEvent.observe(viewLifecycleOwner, "SORTED_EVENT_TAG", Observer<Unit?> {
            dismiss()
        })
        // This second observer on the same sortType sends edits made in the dialog back to the
        // channel list.
        sortViewModel.sortType.observe(viewLifecycleOwner, SortObserver(2, this))

        // These keep the custom start and end date fields in step with the view model. A null date
        // is passed through as it is.
        sortViewModel.startDate.observe(viewLifecycleOwner, DateObserver(0, this))
        sortViewModel.endDate.observe(viewLifecycleOwner, DateObserver(1, this))

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }


    /**
     * Index 0 copies the channel condition, index 1 refreshes the row hints and index 2 forwards
     * changes to the channel list. Every branch treats the value as a DaltaNorCaptureSortType.
     */
    private class SortObserver<T>(private val index: Int, private val dialog: CaptureSortDialog) : Observer<T> {
        override fun onChanged(t: T) {
            when (index) {
                0 -> {
                    t as DaltaNorCaptureSortType
                    val model = dialog.sortViewModel
                    model.sortType.value = t
                }
                1 -> {
                    t as DaltaNorCaptureSortType
                    dialog.binding.sortFilter.setHint(sortOrderLabel(t.direction, dialog.requireContext()))
                    dialog.binding.dateFilter.filterItem.setHint(periodLabel(t.period.preset, dialog.requireContext()))
                    // When no game is chosen, and likewise no streamer on the next line, the row
                    // shows the not_specified text instead of being blank.
                    dialog.binding.gameFilter.setHint(t.game?.title ?: dialog.resources.getString(R.string.not_specified))
                    dialog.binding.streamerFilter.setHint(t.streamer?.nickname ?: dialog.resources.getString(R.string.not_specified))
                    dialog.binding.typeFilter.setHint(dialog.resources.getString(publicTypeLabelRes(t.publicType)))
                }
                2 -> {
                    t as DaltaNorCaptureSortType
                    val model = dialog.channelViewModel
                    // Only a value that differs from the stored current selection starts
                    // handleChangeSortType. Echoing back the value that was copied in from
                    // condition therefore does not trigger a reload.
                    if (t != model.condition.value) model.handleChangeSortType(t)
                }
            }
        }
    }

    /**
     * Index 0 feeds the start date field and index 1 the end date field.
     */
    private class DateObserver<T>(private val index: Int, private val dialog: CaptureSortDialog) : Observer<T> {
        override fun onChanged(t: T) {
            when (index) {
                0 -> {
                    t as Date?
                    dialog.binding.dateFilter.setStartDate(t)
                }
                1 -> {
                    t as Date?
                    dialog.binding.dateFilter.setEndDate(t)
                }
            }
        }
    }

    /**
     * Every branch that needs a current value returns silently when that value is null, so a tap
     * before the data has loaded does nothing.
     */
    private class ClickHandler(private val index: Int, private val dialog: CaptureSortDialog) : View.OnClickListener {
        override fun onClick(v: View?) {
            when (index) {
                0 -> {
                    dialog.dismiss()
                }
                1 -> {
                    val fragment = dialog
                    // The game picker is seeded with the dialog's current game so that the chosen
                    // entry is marked.
                    val sortType = fragment.sortViewModel.sortType.value ?: return
                    val conditionWatchUseCase = fragment.sortViewModel.conditionWatchUseCase
                    val games = conditionWatchUseCase.state.value?.games
                    // The game list comes from the use case's loaded state. Until that state holds
                    // games, tapping the row opens nothing.
                    if (games != null) {
                        val activity = fragment.requireActivity()
                        val gameDialog = createGameDialog(activity, games, sortType.game, SortFilterUpdater(fragment))
                        gameDialog.show()
                    }
                }
                2 -> {
                    val fragment = dialog
                    // The period and direction pickers start from the channel list's current
                    // value, while the other pickers start from the dialog's own sortType.
                    val sortType = fragment.channelViewModel.condition.value ?: return
                    val activity = fragment.requireActivity()
                    val picker = SortDialogFactory.showDateFilterDialog(activity, sortType.period.preset, SortPresetUpdater(fragment))
                    picker.show()
                }
                3 -> {
                    val fragment = dialog
                    // Without a start date in the view model no picker opens. The picker is built
                    // from the year, month and day of that date.
                    val date = fragment.sortViewModel.startDate.value ?: return
                    val context = fragment.requireContext()
                    val updater = CustomStartDateUpdater(fragment)
                    val cal = Calendar.getInstance()
                    cal.time = date
                    val y = cal[Calendar.YEAR]
                    // Calendar.MONTH is zero-based, and DatePickerDialog expects the same, so a
                    // March date gives 2 and the picker opens on March with no offset.
                    val m = cal[Calendar.MONTH]
                    val d = cal[Calendar.DAY_OF_MONTH]
                    val listener = DatePickerListener(updater)
                    DatePickerDialog(context, listener, y, m, d).show()
                }
                4 -> {
                    val fragment = dialog
                    // The end date follows the same steps as the start date, but its result goes
                    // to CustomEndDateUpdater.
                    val date = fragment.sortViewModel.endDate.value ?: return
                    val context = fragment.requireContext()

                    val updater = CustomEndDateUpdater(fragment)
                    val cal = Calendar.getInstance()
                    cal.time = date
                    val y = cal[Calendar.YEAR]
                    val m = cal[Calendar.MONTH]
                    val d = cal[Calendar.DAY_OF_MONTH]
                    val listener = DatePickerListener(updater)
                    DatePickerDialog(context, listener, y, m, d).show()
                }
                5 -> {
                    val fragment = dialog
                    // Like the period picker, the direction picker starts from the channel list's
                    // condition rather than from the dialog's sortType.
                    val sortType = fragment.channelViewModel.condition.value ?: return
                    val activity = fragment.requireActivity()
                    val picker = SortDialogFactory.showSortDialog(activity, sortType.direction, SortDirectionUpdater(fragment))
                    picker.show()
                }
                6 -> {
                    val fragment = dialog
                    val sortType = fragment.sortViewModel.sortType.value ?: return
                    val conditionWatchUseCase = fragment.sortViewModel.conditionWatchUseCase
                    // The streamer picker opens only once the use case's state has a streamer
                    // list. It is seeded with the streamer selected now.
                    val streams = conditionWatchUseCase.state.value?.streamers
                    if (streams != null) {
                        SortDialogFactory.showStreamerFilterDialog(fragment.requireActivity(), streams, sortType.streamer, SortOptionHandler(fragment)).show()
                    }
                }
                7 -> {
                    val fragment = dialog
                    // The public type picker takes its starting value from the dialog's own
                    // sortType.
                    val sortType = fragment.sortViewModel.sortType.value ?: return
                    val activity = fragment.requireActivity()
                    SortDialogFactory.showPublicTypeFilterDialog(activity, sortType.publicType, PublicTypeUpdater(fragment)).show()
                }
            }
        }
    }

}
