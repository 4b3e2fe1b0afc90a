package app.jalritix

import androidx.lifecycle.Observer
import app.ranking.RankingType

/**
 * Index 0 reloads the WebView, 1 closes via dialogHelper, 2 opens the subs channel ranking. Owner
 * must be a JalriTixFragment.
 */
internal class ReloadObserver<T>(private val index: Int, private val owner: Any) : Observer<T> {
    override fun onChanged(it: T) {
        when (index) {
            0 -> (owner as JalriTixFragment).binding.webView.reload()
            1 -> {
                val fragment = owner as JalriTixFragment
                val activity = fragment.requireActivity()
                fragment.dialogHelper.close(activity)
            }
            2 -> {
                val fragment = owner as JalriTixFragment
                fragment.dialogHelper.openSearchResults(fragment.requireActivity(), RankingType.SubsChannel)
            }
        }
    }
}
