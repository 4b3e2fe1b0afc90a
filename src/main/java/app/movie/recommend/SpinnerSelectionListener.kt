/*
 * Forwards spinner selections to the fragment's view model, treating a null position as the first
 * entry (0).
 */
package app.movie.recommend

import jp.co.bravolix.openrecviewapp.core.ui.widget.TextSpinner

class SpinnerSelectionListener(private val fragment: FullScreenRecommendFragment) : TextSpinner.SelectionListener {
    override fun onSelected(position: Int?) {
        fragment.viewModel.setSelectedRecommendType((position ?: 0))
    }
}
