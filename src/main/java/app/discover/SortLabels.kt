package app.discover

import android.content.Context
import app.capture.CapturePeriod
import app.capture.SortOrder
import app.discover.movies.periodLabel
import app.discover.movies.sortOrderLabel

/**
 * Label of a sort direction, as the sort dialogs show it.
 */
fun SortOrder.getOrderLabel(context: Context): String = sortOrderLabel(this, context)

/**
 * Label of a period preset, as the sort dialogs show it.
 */
fun CapturePeriod.PeriodPreset.getPeriodLabel(context: Context): String = periodLabel(this, context)
