/*
 * Callback invoked with the subscription product a user has selected.
 */
package app.poll.listener

import app.subscription.SubsProduct

interface ProductSelectionListener {
    fun onProductSelected(product: SubsProduct)
}
