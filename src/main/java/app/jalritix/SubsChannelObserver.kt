package app.jalritix

import androidx.lifecycle.Observer
import app.poll.listener.ProductSelectionListener
import app.subscription.SubsChannel
import app.subscription.SubsProduct

/**
 * Index 0 opens the store's subscription settings for the product; index 1 reports the product to
 * a listener. Owner must be a JalriTixFragment and the value a SubsProduct.
 */
internal class SubsChannelObserver<T>(private val index: Int, private val owner: Any) : Observer<T> {
    override fun onChanged(it: T) {
        when (index) {
            0 -> {
                val fragment = owner as JalriTixFragment
                fragment.dialogProvider.openSettings(fragment.requireActivity(), it as SubsProduct)
            }
            1 -> {
                val fragment = owner as JalriTixFragment
                (fragment.parentFragment as? ProductSelectionListener
                    ?: fragment.context as? ProductSelectionListener)?.onProductSelected(it as SubsProduct)
            }
        }
    }
}
