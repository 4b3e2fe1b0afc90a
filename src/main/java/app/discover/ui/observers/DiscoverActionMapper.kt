package app.discover.ui.observers

import app.capture.Period

class DiscoverActionMapper(
    private val listener: (Period) -> Unit,
    private val callback: () -> Unit
) : (Int) -> Unit {

    override fun invoke(position: Int) {
        when (position) {
            // Positions 0 to 3 match the dialog rows; other positions do nothing.
            0 -> listener(Period.Unset)
            1 -> listener(Period.Latest)
            2 -> listener(Period.Date())
            3 -> callback()
        }
    }
}
