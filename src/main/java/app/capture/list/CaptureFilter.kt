/*
 * Turns one Capture into a list transform for update(), delegating to CoroutineUtils.addCapture.
 */
package app.capture.list

import app.capture.Capture
import app.legacy.observer.CoroutineUtils

class CaptureFilter(private val capture: Capture) : (List<Capture>) -> List<Capture> {
    override fun invoke(list: List<Capture>): List<Capture> {
        return CoroutineUtils.addCapture(list, capture)
    }
}
