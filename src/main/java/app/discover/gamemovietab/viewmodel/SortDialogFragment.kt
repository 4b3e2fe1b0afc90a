/*
 * Bottom sheet for changing the game movie tab's sort: period preset, custom start and end dates,
 * and direction. The parent tab's GameMovieTabViewModel publishes the current GameArchiveSort,
 * which is copied into this fragment's own SortViewModel. That model's sortType sets the hints
 * and, through derived start and end dates, the date fields. When sortType differs from the
 * parent's selected sort, the change is sent back to the parent on the parent's viewModelScope.
 * Clicks go through one listener class keyed by integer ids, and an event tagged
 * MOVIE_SORTED_EVENT_TAG closes the sheet.
 */
package app.discover.gamemovietab.viewmodel

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.base.autoCleared
import app.databinding.AbstractFilterToolbarBinding
import app.share.kit.DatePickerListener
import app.discover.sections.SortDialogFactory
import e.a.a.a.g.sort.game.GameArchiveSort
import app.ui.binding.getLabel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import jp.co.bravolix.openrecviewapp.R
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Calendar
import java.util.Date

class SortDialogFragment : BottomSheetDialogFragment() {

    private var binding: AbstractFilterToolbarBinding by autoCleared()

    /**
     * Resolved from the parent fragment on first use, so this sheet shares the tab's view model
     * and must be shown as a child fragment; requireParentFragment throws otherwise.
     */
    private val parentViewModel by lazy {
        requireParentFragment().getViewModel<GameMovieTabViewModel>()
    }

    /**
     * Scoped to this fragment, so its sortType is empty each time the sheet is created until the
     * parent observer fills it in onViewCreated.
     */
    internal val sortViewModel: SortViewModel by viewModel()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Uses the app's bottom sheet theme instead of the default dialog style.
        return BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_game_movie_sort_dialog, container, false)
        binding.apply {
            // Each listener is built with one of the click ids from the companion object, and the
            // when block in SortClickListener maps that id to its action.
            filterBar.filterItem.setClickListener(SortClickListener(filterScoreClick))
            filterBar.setStartClickListener(SortClickListener(startDateClick))
            filterBar.setEndClickListener(SortClickListener(endDateClick))
            filterPanel.setClickListener(SortClickListener(sortFilterClick))

            toolbar.setup()
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The parent's current sort is the only source for sortType here; until it emits,
        // startDate and endDate stay empty and the date clicks do nothing.
        parentViewModel.archiveAndUploadData.observe(viewLifecycleOwner, SortObserver(parentSortObserver))
        sortViewModel.sortType.observe(viewLifecycleOwner, SortObserver(sortTypeObserver))
        // Closes the sheet whenever the view model fires its event under this tag.
        sortViewModel.event.observeWithTag(
            viewLifecycleOwner,
            MOVIE_SORTED_EVENT_TAG,
            Observer { dismiss() },
        )

        sortViewModel.startDate.observe(viewLifecycleOwner, DateObserver(startDateObserver))
        sortViewModel.endDate.observe(viewLifecycleOwner, DateObserver(endDateObserver))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun Toolbar.setup() {
        val context = this@SortDialogFragment.requireContext()
        title = context.getString(R.string.filter)
        setNavigationIcon(R.drawable.all_homeasupindicator_down)
        navigationIcon?.setTint(ContextCompat.getColor(context, R.color.base_txt))
        setNavigationOnClickListener(SortClickListener(closeClick))
    }

    // Handles every click of the dialog; the id selects the action.
    private inner class SortClickListener(private val id: Int) : View.OnClickListener {

        override fun onClick(view: View) {
            when (id) {
                closeClick -> dismiss()
                filterScoreClick -> {
                    // The preset dialog starts from the parent's current preset.
                    val sort = parentViewModel.archiveAndUploadWatchUseCase.selected
                    val context = requireActivity()
                    val dialog = SortDialogFactory.createDateDialog(context, sort.period.preset, PresetPeriodHandler(this@SortDialogFragment))
                    dialog.show()
                }
                endDateClick -> {
                    // Returns without opening a picker while no sort has been received, since the
                    // derived date is then null.
                    val date = sortViewModel.endDate.value ?: return
                    val context = requireContext()
                    val handler = CustomEndDateHandler(this@SortDialogFragment)
                    val calendar = Calendar.getInstance()
                    calendar.time = date
                    val year = calendar.get(Calendar.YEAR)
                    // Calendar.MONTH is zero-based, which is what DatePickerDialog expects, so no
                    // adjustment is needed; for 15 March 2020 the picker gets year 2020, month 2,
                    // day 15.
                    val month = calendar.get(Calendar.MONTH)
                    val day = calendar.get(Calendar.DAY_OF_MONTH)
                    val dialog = DatePickerDialog(context, DatePickerListener(handler), year, month, day)
                    dialog.show()
                }
                startDateClick -> {
                    val date = sortViewModel.startDate.value ?: return
                    val context = requireContext()
                    val handler = CustomStartDateHandler(this@SortDialogFragment)
                    val calendar = Calendar.getInstance()
                    calendar.time = date
                    val year = calendar.get(Calendar.YEAR)
                    val month = calendar.get(Calendar.MONTH)
                    val day = calendar.get(Calendar.DAY_OF_MONTH)
                    val dialog = DatePickerDialog(context, DatePickerListener(handler), year, month, day)
                    dialog.show()
                }
                sortFilterClick -> {
                    val sort = parentViewModel.archiveAndUploadWatchUseCase.selected
                    val context = requireActivity()
                    // Opens the direction chooser preselected with the parent's current direction.
                    val dialog = SortDialogFactory.createSortDialog(context, sort.direction, SortDirectionHandler(this@SortDialogFragment))
                    dialog.show()
                }
            }
        }
    }

    /**
     * One class serves two observers: parentSortObserver copies the parent's sort into sortType,
     * and sortTypeObserver renders it and forwards changes.
     */
    private inner class SortObserver(
        private val id: Int,
    ) : Observer<GameArchiveSort> {

        override fun onChanged(sort: GameArchiveSort) {
            when (id) {
                parentSortObserver -> sortViewModel.sortType.value = sort
                sortTypeObserver -> {
                    binding.filterPanel.setHint(sort.direction.getLabel(requireContext()))
                    binding.filterBar.filterItem.setHint(sort.period.preset.getLabel(requireContext()))
                    // Breaks the echo loop: a sort that came from the parent equals its selected
                    // value and is not sent back, while one changed in this sheet differs and
                    // triggers handleChangeSortType.
                    if (sort != parentViewModel.archiveAndUploadWatchUseCase.selected) {
                        // Launched on the parent's scope, so the update runs under the parent view
                        // model rather than this short-lived sheet.
                        parentViewModel.viewModelScope.launch { parentViewModel.handleChangeSortType(sort) }
                    }
                }
            }
        }
    }

    /**
     * Writes a derived start or end date into the filter bar, choosing the field by id.
     */
    private inner class DateObserver(private val id: Int) : Observer<Date> {

        override fun onChanged(date: Date) {
            when (id) {
                startDateObserver -> binding.filterBar.setStartDate(date)
                endDateObserver -> binding.filterBar.setEndDate(date)
            }
        }
    }

    companion object {

        private const val MOVIE_SORTED_EVENT_TAG = "MOVIE_SORTED_EVENT_TAG"

        /**
         * Click ids 0 to 4 are matched only inside SortClickListener; the observer ids reuse 0 and
         * 1 but are read by separate classes, so the overlap does not collide.
         */
        private const val closeClick = 0

        private const val filterScoreClick = 1

        private const val startDateClick = 2

        private const val endDateClick = 3

        private const val sortFilterClick = 4

        private const val parentSortObserver = 0

        private const val sortTypeObserver = 1

        private const val startDateObserver = 0

        private const val endDateObserver = 1
    }
}
