/*
 * Click listener for the recommendation error item. Any click calls start() on the Lifecycle
 * listener.
 */
package jp.co.bravolix.openrecviewapp.feature.movie_watch.ui.recommend

import android.view.View
import e.a.a.a.b.a.binding.Lifecycle

class MovieRecommendRetryClickListener(
    private val listener: Lifecycle
) : View.OnClickListener {
    override fun onClick(v: View?) {
        listener.start()
    }
}
