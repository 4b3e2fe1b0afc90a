/*
 * Forwards every click to startable.start(); StampListController makes it the retry action of its
 * error state.
 */
package jp.co.bravolix.openrecviewapp.feature.movie_watch.ui.stamp.list

import android.view.View
import e.a.a.a.b.a.binding.Startable

class ErrorRetryClickListener(private val startable: Startable) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        startable.start()
    }
}
