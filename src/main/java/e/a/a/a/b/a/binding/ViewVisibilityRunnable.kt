/*
 * Calls toggleBelow on the target, with true only when visible is exactly true. A null value
 * counts as false.
 */
package e.a.a.a.b.a.binding

import android.view.View
import app.base.toggleBelow

class ViewVisibilityRunnable(private val anchor: View, private val target: View, private val visible: Boolean?) : Runnable {

    override fun run() {
        target.toggleBelow(visible == true)
    }
}
