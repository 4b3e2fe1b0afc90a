/*
 * Invokable action that signals an InverseBindingListener change each time it is called.
 */
package app.discover.search

internal class ClearSearchAction(private val target: androidx.databinding.InverseBindingListener) : () -> Unit {
    override fun invoke() {
        target.onChange()
    }
}
