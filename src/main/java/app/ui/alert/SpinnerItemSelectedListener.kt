package app.ui.alert

import android.view.View
import android.widget.AdapterView
import jp.co.bravolix.openrecviewapp.core.ui.widget.TextSpinner

class SpinnerItemSelectedListener constructor(private val spinner: TextSpinner): AdapterView.OnItemSelectedListener {
    /**
     * Forwards a new selection only when the position changes, since setup can fire the listener
     * again for the same item.
     */
    override fun onItemSelected(adapterView: AdapterView<*>?, selectedView: View?, position: Int, id: Long) {
        // If this item isn't the item that is already selected...
        if (!(this.spinner.selectedPosition == position)) {
            // Invoke the item selected callback
            this.spinner.listener?.onSelected(position)
        }

        // Fire the user interaction callback
        if (this.spinner.selectedPosition != null && !this.spinner.programmaticSelection) this.spinner.userInteractionListener?.onUserInteraction(position, (this.spinner.selectedPosition == position))

        // OK, we've responded to this selected position in some way,
        // so set the flag indicating this.
        this.spinner.selectedPosition = position
        // The programmatic flag covers one callback only.
        this.spinner.programmaticSelection = false
    }

    override fun onNothingSelected(adapterView: AdapterView<*>?) {
        // Tell the listener that nothing is selected
        this.spinner.listener?.onSelected(null)
    }
}
