/*
 * Span override that stretches the empty-result model across the full grid width.
 */
package jp.co.bravolix.openrecviewapp.feature.discover.ui.search.movie

import com.airbnb.epoxy.EpoxyModel

internal val MovieEmptySpanLookup = EpoxyModel.SpanSizeOverrideCallback { totalSpanCount: Int, _: Int, _: Int -> totalSpanCount }
