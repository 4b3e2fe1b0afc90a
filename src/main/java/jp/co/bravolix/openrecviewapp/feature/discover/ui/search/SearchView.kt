/*
 * A search bar that inflates its own layout and exposes the text field, clear button and mic
 * button through callback setters. A SearchTextWatcher built with this view is attached once at
 * construction.
 */
package jp.co.bravolix.openrecviewapp.feature.discover.ui.search

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import app.databinding.LayoutSearchViewBinding
import app.discover.search.SearchTextWatcher

class SearchView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {
    val binding: LayoutSearchViewBinding

    init {
        // The layout is inflated without attaching and then added explicitly as the only child.
        binding = LayoutSearchViewBinding.inflate(
            LayoutInflater.from(context), this, false
        ).also { addView(it.root) }

        binding.searchText.addTextChangedListener(SearchTextWatcher(this))
    }

    fun getEditText() = binding.searchText

    fun setOnClickSearchClearListener(f: () -> Unit) =
        binding.searchClear.setOnClickListener { f() }

    fun setOnClickSearchMicListener(f: () -> Unit) =
        binding.searchMic.setOnClickListener { f() }

    fun setOnClickSearchTextListener(f: () -> Unit) {
        // The callback runs only when the field gains focus, and calling this again replaces the
        // previous focus listener.
        binding.searchText.setOnFocusChangeListener { _, focus ->
            if (focus) f()
        }
    }
    fun setOnEditorActionListener(listener: TextView.OnEditorActionListener) =
        binding.searchText.setOnEditorActionListener(listener)
}
