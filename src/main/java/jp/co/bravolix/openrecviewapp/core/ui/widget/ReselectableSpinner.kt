/*
 * Overrides both setSelection overloads so that, when the requested position equals the current
 * one, the listener is called directly after the platform call.
 */
package jp.co.bravolix.openrecviewapp.core.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSpinner

/**
 * A Spinner that reports a selection to its listener also when the item already selected is
 * picked again.
 */
class ReselectableSpinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.spinnerStyle,
) : AppCompatSpinner(context, attrs, defStyleAttr) {

    override fun setSelection(position: Int) {
        // Compared before super, because after that call the two positions would always be equal.
        val same = position == selectedItemPosition
        super.setSelection(position)
        if (same) reportReselection(position)
    }

    override fun setSelection(position: Int, animate: Boolean) {
        val same = position == selectedItemPosition
        super.setSelection(position, animate)
        if (same) reportReselection(position)
    }

    // The Spinner itself stays silent when the position does not change.
    private fun reportReselection(position: Int) {
        // Runs synchronously inside setSelection, also for calls made from code; nothing happens
        // when no listener is set, and selectedView is null while no item view exists.
        onItemSelectedListener?.onItemSelected(this, selectedView, position, getItemIdAtPosition(position))
    }
}
