package app.ui.playlist

import androidx.fragment.app.Fragment
import app.legacy.observer.CoroutineUtils
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.OnModelBoundListener
import com.airbnb.epoxy.EpoxyModel

/**
 * Class handling the addition of view on the hierarchy.
 */
class AddViewAction<T : EpoxyModel<*>, V>(val fragment: Fragment) : OnModelBoundListener<T, V> {
    /**
     * The holder must be a DataBindingEpoxyModel.DataBindingHolder, or the cast throws
     * ClassCastException.
     */
    override fun onModelBound(item: T, holder: V, position: Int) {
        val view = (holder as DataBindingEpoxyModel.DataBindingHolder)
        // Adds the fragment's view into the container resolved from that holder.
        CoroutineUtils.getContainer(view).addView(fragment.view)
    }
}
