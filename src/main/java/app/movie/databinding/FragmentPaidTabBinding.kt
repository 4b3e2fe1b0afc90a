/*
 * Hand-written view binding. inflate builds the layout and wraps its root, an EpoxyRecyclerView
 * that is exposed both as root and as list.
 */
package app.movie.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyRecyclerView
import jp.co.bravolix.openrecviewapp.R

/**
 * Binding of fragment_paid_tab, whose only view, the root, is the ticket list.
 */
class FragmentPaidTabBinding private constructor(private val rootView: EpoxyRecyclerView) : ViewBinding {

    val list: EpoxyRecyclerView get() = rootView

    override fun getRoot(): EpoxyRecyclerView = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentPaidTabBinding {
            // Inflated with attachToRoot false so the cast receives the layout's own root.
            // Attaching happens on the next line, and a null parent leaves the view detached.
            val root = inflater.inflate(R.layout.fragment_paid_tab, parent, false) as EpoxyRecyclerView
            if (attachToParent) parent?.addView(root)
            return FragmentPaidTabBinding(root)
        }
    }
}
