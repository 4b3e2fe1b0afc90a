package discover.ui.browse

import com.google.android.material.appbar.AppBarLayout

/**
 * Publishes how far the collapsing toolbar has been collapsed,
 * from 0 (expanded) to 1 (collapsed), to the view model.
 */
class AppBarOffsetListener(private val fragment: BrowseFragment) : AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        fragment.safeBinding?.let {
            with(it.collapsingToolbar) {
                // Range the toolbar can collapse through; for example height 300 and minimum 100
                // gives 200.
                val scrollRange = height - minimumHeight
                // A zero range counts as fully collapsed to avoid dividing by zero; offset -50
                // over 200 gives 0.25.
                val scrollProgress = if (scrollRange == 0) 1.0f else -verticalOffset / scrollRange.toFloat()
                fragment.viewModel.scrollProgress.value = scrollProgress
            }
        }
    }
}
