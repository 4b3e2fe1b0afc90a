/*
 * Retry handler for the game error view; each click calls start() on the Lifecycle listener the
 * controller passes in.
 */
package jp.co.bravolix.openrecviewapp.feature.discover.ui.search.game

import android.view.View
import e.a.a.a.b.a.binding.Lifecycle

internal class GameRetryClickListener(
    private val listener: Lifecycle
) : View.OnClickListener {
  override fun onClick(v: View?) {
    listener.start()
  }
}
