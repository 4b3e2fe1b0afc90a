/*
 * Turns a picked end date into a custom period that keeps the current start date. When no sort
 * type is set, nothing changes and sortDoneEvent is not cleared.
 */
package app.channel.capturesort

import app.capture.CapturePeriod
import java.util.Date

internal class EndDateSelectHandler(
    private val binding: ChannelCaptureSortDialog
) : (Date) -> Unit {

    override fun invoke(date: Date) = with(binding.sortViewModel) {
        val current = sortTypeSource.value ?: return@with
        val period = CapturePeriod(CapturePeriod.PeriodPreset.CUSTOM, current.period.start, date)
        sortTypeSource.value = current.copy(period = period)
        sortDoneEvent.value = null
    }
}
