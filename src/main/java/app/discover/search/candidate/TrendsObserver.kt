/*
 * Passes each combined trends-and-history Resource from the candidate view model to the fragment's
 * controller through setData.
 */
package app.discover.search.candidate

import androidx.lifecycle.Observer
import app.domain.resource.Resource

internal class TrendsObserver(private val fragment: SearchCandidateFragment): Observer<Resource<SearchCandidateViewData>> {
    override fun onChanged(value: Resource<SearchCandidateViewData>) {
        fragment.controller.setData(value)
    }
}
