/*
 * Turns a visibility dialog's row index into that entry of SortDialogFactory.visibilityOptions; an
 * index outside the list throws.
 */
package app.discover.ui.observers

import app.capture.DaltaNorCaptureSortType

class FilterSelectionMapper(
    private val listener: (DaltaNorCaptureSortType.PublicType) -> Unit
) : (Int) -> Unit {

    override fun invoke(position: Int) {
        val type: DaltaNorCaptureSortType.PublicType =
            SortDialogFactory.visibilityOptions[position]
        listener.invoke(type)
    }
}
