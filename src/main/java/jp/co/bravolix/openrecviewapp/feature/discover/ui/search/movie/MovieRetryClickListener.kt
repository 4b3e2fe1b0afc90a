/*
 * Retry handler for the movie error view; each click calls start() on the Lifecycle listener
 * supplied by the controller.
 */
package jp.co.bravolix.openrecviewapp.feature.discover.ui.search.movie

import android.view.View
import e.a.a.a.b.a.binding.Lifecycle

internal class MovieRetryClickListener(
    private val listener: Lifecycle
) : View.OnClickListener {
  override fun onClick(v: View?) {
    listener.start()
  }
}
