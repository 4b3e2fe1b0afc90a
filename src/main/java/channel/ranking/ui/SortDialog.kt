/*
 * Bottom sheet for picking a ranking period. Its init block inflates the sort layout, wires both
 * items and the header to the listener, and exposes the binding so the owner can mark the current
 * period.
 */
package channel.ranking.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import app.channel.model.BillingPeriod
import app.databinding.SectionBaseBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import jp.co.bravolix.openrecviewapp.R

class SortDialog(
    context: Context,
    listener: SortDialogListener
) : BottomSheetDialog(context, R.style.BottomSheetDialogTheme) {

    interface SortDialogListener {
        fun onSortTypeSelected(type: BillingPeriod)
        fun onCustomDateClick()
    }

    /**
     * Public so the owning fragment can enable items and set the title.
     */
    val binding: SectionBaseBinding

    init {
        val inflater: LayoutInflater = LayoutInflater.from(context)
        val view: SectionBaseBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_channel_ranking_sort, null, false)
        binding = view
        // The first item always reports an undated Monthly; a dated month comes only through
        // onCustomDateClick.
        binding.firstItem.setClickListener(View.OnClickListener { view -> listener.onSortTypeSelected(BillingPeriod.Monthly()) })
        binding.secondItem?.setClickListener(View.OnClickListener { view -> listener.onSortTypeSelected(BillingPeriod.Other) })
        binding.header.root.setOnClickListener(View.OnClickListener { view -> listener.onCustomDateClick() })
        setContentView(binding.root)
    }

}
