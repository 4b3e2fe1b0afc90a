/*
 * Feeds chapter choices to a spinner built on ArrayAdapter. Each row's drop-down view binds the
 * item's chapter and selectable flag through a data-binding layout. isEnabled uses the same flag
 * to decide which rows can be picked. The closed spinner shows each item through
 * R.layout.spinner_text.
 */
package movie.watch.chapter.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import app.base.booleanOrFalse
import jp.co.bravolix.openrecviewapp.R
import androidx.databinding.DataBindingUtil
import app.ui.binding3.SubscriptionBinding as LayoutChapterItemBinding

class ChapterAdapter(
    context: Context,
    items: List<ChapterItem>
) : ArrayAdapter<ChapterItem>(context, R.layout.spinner_text, items) {
    /**
     * Reassigning this property does not change the list that getItem and getCount read, because
     * ArrayAdapter keeps its own reference to the constructor list.
     */
    var items: List<ChapterItem> = items
    val inflater: LayoutInflater = LayoutInflater.from(context)

    interface Callback

    override fun isEnabled(position: Int): Boolean {
        // Rows for which this returns false are shown but cannot be chosen.
        return getItem(position)?.selectable.booleanOrFalse()
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding = if (convertView == null) {
            // The binding is stored in the root's tag so that a recycled convertView can hand it
            // back at the cast below; without the tag that cast would fail.
            DataBindingUtil.inflate<LayoutChapterItemBinding>(inflater, R.layout.layout_chapter_item, null, false).also {
                it.root.tag = it
            }
        } else {
            convertView.tag as LayoutChapterItemBinding
        }

        // If no item exists at this position, a reused view keeps whatever it last showed.
        getItem(position)?.also {
            binding.setPlan(it.chapter)
            binding.setEnabled(it.selectable)
        }

        return binding.root
    }
}
