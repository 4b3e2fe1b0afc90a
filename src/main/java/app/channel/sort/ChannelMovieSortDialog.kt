/*
 * The sheet keeps a local copy of the filter in ChannelArchiveSortViewModel._sortType. It seeds
 * that copy from the tab's archiveAndUploadLiveData, and the rows show whatever the copy holds.
 * Row taps open pickers whose handlers receive the dialog. Whenever the copy stops matching the
 * tab's snapshot, onSortChanged launches handleChangeSortTypeJob in the tab's scope. dismissEvent
 * from the local view model closes the sheet.
 */
package app.channel.sort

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
import app.base.autoCleared
import app.databinding.ToolbarBaseBinding2
import app.discover.sections.SortDialogFactory
import app.share.kit.DatePickerListener
import app.ui.binding.getLabel
import app.ui.support.GameDialogs
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import e.a.a.a.g.sort.channel.ChannelArchiveSort
import e.a.a.a.g.sort.channel.ChannelSortType
import jp.co.bravolix.openrecviewapp.R
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.util.Calendar
import java.util.Date

/**
 * Bottom sheet for the filter of a channel's archives and uploads: game, category, period with
 * custom start and end dates, type and order. Edits go to its own ChannelArchiveSortViewModel and
 * are pushed to the tab's ChannelMovieTabViewModel; every applied edit closes the sheet.
 */
class ChannelMovieSortDialog : BottomSheetDialogFragment() {

    /**
     * The binding is only valid between onCreateView and the end of the view's life.
     */
    private var binding: ToolbarBaseBinding2 by autoCleared()

    /**
     * The tab's view model, taken from the parent fragment's store, where the tab created it.
     */
    private val parentViewModel: ChannelMovieTabViewModel by lazy {
        // requireParentFragment throws IllegalStateException when the sheet is not hosted by a
        // fragment. lazy defers that call until first use.
        val fragment = requireParentFragment()
        // The parent fragment supplies the store here, so Koin returns the instance the tab
        // already holds, not a new one.
        fragment.getViewModel(null, null, FragmentViewModelStoreProvider(fragment), ChannelMovieTabViewModel::class, null)
    }

    /**
     * Scoped to this dialog; it watches the games and categories the channel's movies use.
     */
    val sortViewModel: ChannelArchiveSortViewModel by viewModel(
        parameters = { parametersOf(requireArguments().getString("channelId")) }
    )

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The sheet is a BottomSheetDialog styled with BottomSheetDialogTheme.
        return BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_channel_movie_sort_dialog, container, false)
        binding.apply {
            // All rows share ClickHandler and are told apart by the index constants in the
            // companion object.
            gameFilter.setClickListener(ClickHandler(GAME))
            categoryFilter.setClickListener(ClickHandler(CATEGORY))
            dateFilter.filterItem.setClickListener(ClickHandler(PERIOD))
            dateFilter.setStartClickListener(ClickHandler(START_DATE))
            dateFilter.setEndClickListener(ClickHandler(END_DATE))
            typeFilter.setClickListener(ClickHandler(TYPE))
            sortFilter.setClickListener(ClickHandler(DIRECTION))
            toolbar.title = requireContext().getString(R.string.filter)
            toolbar.setNavigationIcon(R.drawable.all_homeasupindicator_down)
            // The icon is null-safe in case setting the navigation icon produced none.
            toolbar.navigationIcon?.setTint(ContextCompat.getColor(requireContext(), R.color.base_txt))
            toolbar.setNavigationOnClickListener(ClickHandler(CLOSE))
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The tab's current sort seeds the local copy, so the sheet opens on the active filter.
        parentViewModel.archiveAndUploadLiveData.observe(viewLifecycleOwner, Observer {
            // Each emission from the tab overwrites the local copy. onSortChanged then finds it
            // equal to the snapshot and sends nothing back.
            sortViewModel._sortType.value = it
        })
        sortViewModel._sortType.observe(viewLifecycleOwner, Observer { sort -> onSortChanged(sort) })
        // The observer is registered under SORTED_EVENT_TAG, and any dismissEvent closes the
        // sheet.
        sortViewModel.dismissEvent.observe(viewLifecycleOwner, SORTED_EVENT_TAG, Observer { dismiss() })
        sortViewModel.startDate.observe(viewLifecycleOwner, Observer { binding.dateFilter.setStartDate(it) })
        sortViewModel.endDate.observe(viewLifecycleOwner, Observer { binding.dateFilter.setEndDate(it) })
    }

    /**
     * Shows the sort in the rows, and sends it to the tab when it differs from the tab's, so the
     * copy taken from the tab does not come back as a change.
     */
    private fun onSortChanged(sort: ChannelArchiveSort) {
        val context = requireContext()
        val notSpecified = context.getString(R.string.not_specified)
        // When no game or category is set, the row shows "not specified".
        binding.gameFilter.setHint(sort.game?.title ?: notSpecified)
        binding.categoryFilter.setHint(sort.category?.name ?: notSpecified)
        binding.dateFilter.filterItem.setHint(sort.period.preset.getLabel(context))
        // The when covers all three ChannelSortType values, so adding a new value breaks
        // compilation until this mapping handles it.
        binding.typeFilter.setHint(context.getString(when (sort.type) {
            ChannelSortType.NOT_SELECTED -> R.string.not_specified
            ChannelSortType.ARCHIVE -> R.string.past_live
            ChannelSortType.UPLOAD -> R.string.uploaded_movie
        }))
        binding.sortFilter.setHint(sort.direction.getLabel(context))
        // For example, opening on sort A shows A, which equals the snapshot, so nothing is
        // launched. After a game is picked the copy becomes B, which differs, so B is sent to the
        // tab.
        if (sort != parentViewModel.getArchiveAndUploadSnapshot()) {
            val tab = parentViewModel
            // The job runs in the tab's viewModelScope rather than the dialog's.
            tab.viewModelScope.launch { tab.handleChangeSortTypeJob(sort) }
        }
    }

    private fun showDatePicker(date: Date, handler: (Date) -> Unit) {
        val calendar = Calendar.getInstance()
        // Calendar.MONTH is zero-based, the same base DatePickerDialog expects, so no adjustment
        // is made.
        calendar.time = date
        // DatePickerListener passes the picked date on to handler.
        DatePickerDialog(
            requireContext(),
            DatePickerListener(handler),
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        ).show()
    }

    /**
     * The index picks the row; a row does nothing until a sort is set, and the game and category
     * rows until the channel's games and categories have loaded.
     */
    private inner class ClickHandler(private val index: Int) : View.OnClickListener {
        override fun onClick(view: View) {
            // CLOSE is checked before the sort, so the sheet can close even before any sort has
            // arrived.
            if (index == CLOSE) {
                dismiss()
                return
            }
            // Until a sort is set, every other row ignores taps.
            val sort = sortViewModel._sortType.value ?: return
            val activity = requireActivity()
            when (index) {
                GAME -> {
                    // The state is null before the channel's games load, and in that case no
                    // dialog opens.
                    val games = sortViewModel.watchUseCase.state.value?.usedGames ?: return
                    GameDialogs.createGameDialog(activity, games, sort.game, GameFilterHandler(this@ChannelMovieSortDialog)).show()
                }
                CATEGORY -> {
                    val categories = sortViewModel.watchUseCase.state.value?.usedCategories ?: return
                    SortDialogFactory.createCategoryDialog(activity, categories, sort.category, ChannelFilterHandler(this@ChannelMovieSortDialog)).show()
                }
                // The presets dialog only changes the preset. The custom dates are edited through
                // START_DATE and END_DATE.
                PERIOD -> SortDialogFactory.createDateDialog(activity, sort.period.preset, PeriodPresetHandler(this@ChannelMovieSortDialog)).show()
                START_DATE -> {
                    // If no start date is known yet, no picker is shown.
                    val date = sortViewModel.startDate.value ?: return
                    showDatePicker(date, CustomStartDateHandler(this@ChannelMovieSortDialog))
                }
                END_DATE -> {
                    val date = sortViewModel.endDate.value ?: return
                    showDatePicker(date, CustomEndDateHandler(this@ChannelMovieSortDialog))
                }
                TYPE -> SortDialogFactory.createTypeDialog(activity, sort.type, SortTypeChangeHandler(this@ChannelMovieSortDialog)).show()
                DIRECTION -> SortDialogFactory.createSortDialog(activity, sort.direction, DirectionChangeHandler(this@ChannelMovieSortDialog)).show()
            }
        }
    }

    companion object {
        /**
         * The constants only need to be distinct. An index that the when does not match does
         * nothing.
         */
        private const val SORTED_EVENT_TAG = "SORTED_EVENT_TAG"
        private const val CLOSE = 0
        private const val GAME = 1
        private const val CATEGORY = 2
        private const val PERIOD = 3
        private const val START_DATE = 4
        private const val END_DATE = 5
        private const val TYPE = 6
        private const val DIRECTION = 7
    }
}
