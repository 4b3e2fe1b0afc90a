/*
 * Looks up Followee records as LiveData, either for a given list or for a single followee.
 */
package app.data.favorite

import androidx.lifecycle.LiveData
import app.channel.model.Followee

interface FavoriteQuery {
    fun getAll(movies: List<Followee>): LiveData<List<Followee>>
    fun getById(followee: Followee): LiveData<Followee>
}
