/*
 * Turns capture sort choices into display text, mapping every enum value to one string resource
 * through a when. The first two functions resolve the text with the given Context.
 * publicTypeLabelRes returns only the resource id and leaves it to the caller to resolve.
 */
package app.discover.movies

import android.content.Context
import androidx.annotation.StringRes
import app.capture.CapturePeriod
import app.capture.DaltaNorCaptureSortType
import app.capture.SortOrder
import jp.co.bravolix.openrecviewapp.R

/**
 * Row labels of the capture sort dialogs; the wording matches the choices of SortDialogFactory.
 */
fun sortOrderLabel(direction: SortOrder, context: Context): String =
        context.getString(when (direction) {
            SortOrder.ASC -> R.string.order_by_date_asc
            SortOrder.DESC -> R.string.order_by_date_desc
        })

fun periodLabel(preset: CapturePeriod.PeriodPreset, context: Context): String =
        context.getString(when (preset) {
            // NO_SELECTED and Unset share the not_specified text, so both dialogs word an empty
            // choice the same way.
            CapturePeriod.PeriodPreset.NO_SELECTED -> R.string.not_specified
            CapturePeriod.PeriodPreset.THIS_MONTH -> R.string.this_month
            CapturePeriod.PeriodPreset.LAST_MONTH -> R.string.last_month
            CapturePeriod.PeriodPreset.MORE_THAN_3MONTH_AGO -> R.string.more_than_3_months_ago
            CapturePeriod.PeriodPreset.MORE_THAN_6MONTH_AGO -> R.string.more_than_6_months_ago
            CapturePeriod.PeriodPreset.MORE_THAN_1YEAR_AGO -> R.string.more_than_year_ago
            CapturePeriod.PeriodPreset.CUSTOM -> R.string.custom_date
        })

/**
 * StringRes lets lint flag callers that pass the result where a different kind of resource is
 * expected.
 */
@StringRes
fun publicTypeLabelRes(publicType: DaltaNorCaptureSortType.PublicType): Int =
        when (publicType) {
            DaltaNorCaptureSortType.PublicType.Unset -> R.string.not_specified
            DaltaNorCaptureSortType.PublicType.PublicOnly -> R.string.public_text
            DaltaNorCaptureSortType.PublicType.PrivateOnly -> R.string.private_content
        }
