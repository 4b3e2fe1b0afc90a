package app.jalritix

import androidx.lifecycle.Observer
import app.poll.listener.ProductSelectionListener
import app.channel.model.Channel

/**
 * Index 0 opens the channel panel; index 1 reports the channel to a listener. Owner must be a
 * JalriTixFragment and the value a Channel.
 */
internal class SubsChannelObserver<T>(private val index: Int, private val owner: Any) : Observer<T> {
    override fun onChanged(it: T) {
        when (index) {
            0 -> {
                val fragment = owner as JalriTixFragment
                fragment.dialogProvider.showPanel(fragment.requireActivity(), it as Channel)
            }
            1 -> {
                val fragment = owner as JalriTixFragment
                (fragment.parentFragment as? ProductSelectionListener
                    ?: fragment.context as? ProductSelectionListener)?.onProductSelected(it as Channel)
            }
        }
    }
}
