/*
 * Turns a picked start date into a custom period that keeps the current end date. When no sort
 * type is set, nothing changes and sortDoneEvent is not cleared.
 */
package app.channel.capturesort

import app.capture.CapturePeriod
import java.util.Date

internal class StartDateSelectHandler(
    private val binding: ChannelCaptureSortDialog
) : (Date) -> Unit {

    override fun invoke(date: Date) = with(binding.sortViewModel) {
        val current = sortTypeSource.value ?: return@with
        val period = CapturePeriod(CapturePeriod.PeriodPreset.CUSTOM, date, current.period.end)
        sortTypeSource.value = current.copy(period = period)
        sortDoneEvent.value = null
    }
}
