/*
 * Turns a picked date, possibly null, into a monthly period on the selected sort type and hands it
 * to the view model.
 */
package app.discover.gamecapture2

import app.capture.Period
import java.util.Date

class DateFilterHandler(private val fragment: GameCaptureTabFragment) : (Date?) -> Unit {

    override fun invoke(date: Date?) {
        with(fragment.viewModel) {
            val sortType = watchUseCase.selected
            handleChangeSortType(sortType.copy(period = Period.Monthly(date)))
        }
    }

}
