/*
 * Maps a period dialog's row index to an action: rows 0 to 2 report a period, row 3 runs the
 * callback, and other indexes do nothing.
 */
package app.discover.ui.observers

import app.capture.Period

class DiscoverActionMapper(
    private val listener: (Period) -> Unit,
    private val callback: () -> Unit
) : (Int) -> Unit {

    override fun invoke(position: Int) {
        when (position) {
            0 -> listener(Period.Daily)
            1 -> listener(Period.Weekly)
            2 -> listener(Period.Monthly())
            3 -> callback()
        }
    }
}
