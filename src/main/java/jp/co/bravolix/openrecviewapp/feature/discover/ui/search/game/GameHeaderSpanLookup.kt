/*
 * Span override that stretches the sort header across the full grid width, whatever its position.
 */
package jp.co.bravolix.openrecviewapp.feature.discover.ui.search.game

import com.airbnb.epoxy.EpoxyModel

internal val GameHeaderSpanLookup = EpoxyModel.SpanSizeOverrideCallback { totalSpanCount: Int, _: Int, _: Int -> totalSpanCount }
