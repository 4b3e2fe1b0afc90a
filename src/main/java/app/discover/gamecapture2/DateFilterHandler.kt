package app.discover.gamecapture2

import app.capture.Period
import java.util.Date

class DateFilterHandler(private val fragment: GameCaptureTabFragment) : (Date) -> Unit {

    override fun invoke(date: Date) {
        with(fragment.viewModel) {
            // Without a current sort type there is nothing to copy, so the date is ignored.
            val sortType = watchUseCase.currentSortType() ?: return
            // Keeps every other sort setting and swaps only the period for the picked date.
            handleChangeSortType(sortType.copy(period = Period.Monthly(date)))
        }
    }

}
