/*
 * A single LiveData field with no initial value, so observers get nothing until a movie is set or
 * posted.
 */
package movie.watch.info

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import jp.co.bravolix.openrecviewapp.legacy.network.model.Movie

/**
 * State of the player's movie-info tab: the movie whose page was loaded last.
 */
class MovieInfoViewModel : ViewModel() {
    val movie = MutableLiveData<Movie>()
}
