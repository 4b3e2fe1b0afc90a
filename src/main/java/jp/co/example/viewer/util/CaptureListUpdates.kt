package jp.co.example.viewer.util

import app.capture.Capture

/**
 * Puts the updated capture in the place of the loaded one with the same id; the others stay.
 */
fun updateCapture(captures: List<Capture>, capture: Capture): List<Capture> =
        captures.map { if (it.id == capture.id) capture else it }

/**
 * Drops the capture with the given id from the loaded list.
 */
fun removeCapture(captures: List<Capture>, captureId: String): List<Capture> =
        captures.filter { it.id != captureId }
