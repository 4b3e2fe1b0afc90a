/*
 * Applies the toCollapsedIfHidden extension to the given bottom sheet behavior each time run is
 * called.
 */
package app.playlist.manage.bind

import app.playlist.ui.toCollapsedIfHidden
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BindViewsStep4(private val sheet: BottomSheetBehavior<*>) {
    fun run() {
        sheet.toCollapsedIfHidden()
    }
}
