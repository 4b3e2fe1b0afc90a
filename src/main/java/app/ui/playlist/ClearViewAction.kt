package app.ui.playlist

import app.legacy.observer.CoroutineUtils
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.OnModelUnboundListener
import com.airbnb.epoxy.EpoxyModel

/**
 * Class handling the clearing of view on the hierarchy.
 */
class ClearViewAction<T : EpoxyModel<*>, V> : OnModelUnboundListener<T, V> {
    /**
     * The holder must be a DataBindingEpoxyModel.DataBindingHolder, or the cast throws
     * ClassCastException.
     */
    override fun onModelUnbound(item: T, holder: V) {
        val view = (holder as DataBindingEpoxyModel.DataBindingHolder)
        // Removes every child so the container holds nothing when reused.
        CoroutineUtils.getContainer(view).removeAllViews()
    }
}
