package app.jalritix

import androidx.lifecycle.Observer
import app.poll.listener.ProductSelectionListener
import app.subscription.SubsChannel
import app.subscription.SubsProduct

/**
 * Index 0 opens the channel panel; index 1 reports the channel to a listener. Owner must be a
 * JalriTixFragment and the value a SubsChannel or, for index 1, a SubsProduct.
 */
internal class SubsChannelObserver<T>(private val index: Int, private val owner: Any) : Observer<T> {
    override fun onChanged(it: T) {
        when (index) {
            0 -> {
                val fragment = owner as JalriTixFragment
                fragment.dialogProvider.showPanel(fragment.requireActivity(), it as SubsChannel)
            }
            1 -> {
                val fragment = owner as JalriTixFragment
                (fragment.parentFragment as? ProductSelectionListener
                    ?: fragment.context as? ProductSelectionListener)?.onProductSelected(it as SubsProduct)
            }
        }
    }
}
