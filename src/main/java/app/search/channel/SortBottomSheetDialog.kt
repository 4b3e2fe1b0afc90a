/*
 * Bottom sheet offering sort and scope choices for channel results. Each click copies
 * selectedSortType with one field changed and passes the result to the listener. The sheet never
 * assigns selectedSortType itself, so the owner must keep it set to the applied option.
 */
package app.search.channel

import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.databinding.SortMenuBinding
import app.search.SearchResultChannelSortType
import com.google.android.material.bottomsheet.BottomSheetDialog
import jp.co.bravolix.openrecviewapp.R

class SortBottomSheetDialog(
        context: Context,
        listener: SortSelectListener
) : BottomSheetDialog(context, R.style.BottomSheetDialogTheme) {

    /**
     * Inflated without a parent and attached by setContentView at the end of init; the fragment
     * reads it to enable or disable items.
     */
    val binding: SortMenuBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_search_result_channel_sort,
            null,
            false
    )

    /**
     * Stays Default until the owner assigns the applied option.
     */
    var selectedSortType: SearchResultChannelSortType = SearchResultChannelSortType.Default

    init {
        binding.mItemOrderViewers?.setClickListener {
            listener.onSortSelected(
                    selectedSortType.copy(sort = SearchResultChannelSortType.Sort.TotalViews)
            )
        }

        binding.mItemSortMc?.setClickListener {
            listener.onSortSelected(
                    selectedSortType.copy(sort = SearchResultChannelSortType.Sort.MovieCounts)
            )
        }

        binding.mItemSortUpDown?.setClickListener {
            listener.onSortSelected(
                    selectedSortType.copy(
                            sort = SearchResultChannelSortType.Sort.CreatedAt
                    )
            )
        }

        // Scope and sort change independently: picking channel-only while sorted by TotalViews
        // yields channel-only with TotalViews.
        binding.mItemOnlyChannel?.setClickListener {
            listener.onSortSelected(selectedSortType.copy(isChannelOnly = true))
        }

        binding.mItemAll?.setClickListener {
            listener.onSortSelected(selectedSortType.copy(isChannelOnly = false))
        }

        setContentView(binding.root)
    }

    interface SortSelectListener {
        fun onSortSelected(sortType: SearchResultChannelSortType)
    }

}
