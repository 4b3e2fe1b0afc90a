/*
 * Builds a bottom-sheet dialog listing one checkable row per label resource, each tied to a sort
 * type. Rows are inflated into the header layout's container in map order, and clicks report the
 * row's sort type to onChange; selectSortType then marks the current choice.
 */
package app.ui.discover

import android.content.Context
import android.view.LayoutInflater
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import app.databinding.ActionItemBaseBinding
import app.databinding.ContainerHeaderBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import jp.co.bravolix.openrecviewapp.R

class SortBottomSheetDialog<T : Comparable<T>>(
    context: Context,
    @StringRes titleRes: Int = R.string.sort,
    labelResAndSortType: Map<Int, T>,
    onChange: (T) -> Unit
) : BottomSheetDialog(context, R.style.BottomSheetDialogTheme) {

    private val checkItems: Map<T, ActionItemBaseBinding>

    init {
        LayoutInflater.from(context).run {
            val b = androidx.databinding.DataBindingUtil.inflate<ContainerHeaderBinding>(this, R.layout.dialog_sort, null, false)
            b.titleView.text = context.getString(titleRes)
            // Keyed by sort type, so two labels mapping to one sort type leave only the later row,
            // both in this map and on screen.
            checkItems = labelResAndSortType.map { (k, sortType) ->
                val bc = androidx.databinding.DataBindingUtil.inflate<ActionItemBaseBinding>(this, R.layout.layout_bottom_sheet_check_item, b.container, false)
                    .apply {
                        setTitle(context.getString(k))
                        setClickListener(SortItemClickListener(k, sortType, this@run, b, context, onChange))
                    }
                sortType to bc
            }.toMap()
            checkItems.forEach {
                b.container.addView(it.value.root)
            }

            setContentView(b.root)
        }
    }

    /**
     * Enables only the row matching sortType; an unknown type disables every row.
     */
    fun selectSortType(sortType: T) = checkItems.forEach { (t, b) ->
        b.setEnabled(t == sortType)
    }
}
