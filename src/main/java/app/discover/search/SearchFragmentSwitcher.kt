/*
 * Swaps between the candidate and result fragments, found by tag, in one transaction: a true flag
 * shows the candidates and hides the results, and false does the reverse.
 */
package app.discover.search

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import jp.co.bravolix.openrecviewapp.feature.discover.ui.search.SearchActivity

/**
 * 候補画面と検索結果画面の表示を切り替えるSwitcher
 */
class SearchFragmentSwitcher(private val activity: SearchActivity) : Observer<Any?> {

    override fun onChanged(isCandidate: Any?) {
        val fragmentManager: FragmentManager = activity.supportFragmentManager
        val candidateFragment: Fragment? = fragmentManager.findFragmentByTag("tag_candidate_fragment")
        val resultFragment: Fragment? = fragmentManager.findFragmentByTag("tag_result_fragment")
        // いずれかのFragmentが見つからない場合は何もしない
        if (candidateFragment == null) return
        if (resultFragment == null) return

        val fragmentTo: Fragment
        val fragmentFrom: Fragment
        // The cast throws unless the flag is a non-null Boolean.
        if (isCandidate as Boolean) {
            fragmentFrom = resultFragment
            fragmentTo = candidateFragment
        } else {
            fragmentFrom = candidateFragment
            fragmentTo = resultFragment
        }

        // Both fragments stay added and only their visibility changes, so each keeps its state;
        // commit schedules the change rather than applying it at once.
        fragmentManager.beginTransaction().run {
            show(fragmentTo)
            hide(fragmentFrom)
            commit()
        }
    }
}
