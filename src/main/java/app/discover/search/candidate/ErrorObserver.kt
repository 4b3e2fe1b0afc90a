/*
 * Forwards each error emitted by the observed LiveData to the fragment's shared message view
 * model.
 */
package app.discover.search.candidate

import androidx.lifecycle.Observer

internal class ErrorObserver(private val fragment: SearchCandidateFragment): Observer<Throwable> {
    override fun onChanged(value: Throwable) {
        fragment.errorViewModel.postError(value)
    }
}
