/*
 * View model holding the member selector's state: a once-only loaded flag, the movie's shared view
 * model and the selector data exposed as LiveData.
 */
package app.yell.member

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import app.data.yell.YellSelector
import movie.watch.shared.viewmodel.SharedViewModel

class MovieDetailUseCase(
    val selectorUseCase: YellSelector
) : ViewModel() {

    var loaded = false
    lateinit var movieSharedViewModel: SharedViewModel

    val selectorData = selectorUseCase.data.asLiveData()

}
