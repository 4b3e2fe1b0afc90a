/*
 * Click listener for the poll history error item. Any click calls start() on the listener it was
 * given.
 */
package jp.co.bravolix.openrecviewapp.feature.movie_watch.ui.poll.history

import android.view.View
import e.a.a.a.b.a.binding.Startable

class PollRetryClickListener(
    private val listener: Startable
) : View.OnClickListener {
    override fun onClick(v: View?) {
        listener.start()
    }
}
