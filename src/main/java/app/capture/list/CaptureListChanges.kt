package app.capture.list

import app.capture.Capture
import jp.co.example.viewer.util.removeCapture
import jp.co.example.viewer.util.updateCapture as replaceCapture

/**
 * Puts an updated capture in the place of the loaded one with the same id; the others stay.
 */
fun List<Capture>.updateCapture(capture: Capture): List<Capture> = replaceCapture(this, capture)

/**
 * Applies a capture message, the id of a capture that was removed, by dropping that capture.
 */
fun List<Capture>.updateCaptureByMessage(captureId: String): List<Capture> = removeCapture(this, captureId)
