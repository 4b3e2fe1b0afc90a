/*
 * A no-argument function object that signals the inverse-binding listener on each invoke; with a
 * null listener every call does nothing.
 */
package app.discover.search

import androidx.databinding.InverseBindingListener

/**
 * Tells the search text's two-way binding that the text changed, so the view model's query is
 * read back from the view.
 */
internal class SearchTextChangedCallback(private val listener: InverseBindingListener?) : () -> Unit {
    override fun invoke() {
        listener?.onChange()
    }
}
