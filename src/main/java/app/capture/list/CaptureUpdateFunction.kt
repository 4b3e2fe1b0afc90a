/*
 * Wraps one Capture as a list transform that hands the incoming list and that capture to
 * CoroutineUtils.addCapture.
 */
package app.capture.list

import app.capture.Capture
import app.legacy.observer.CoroutineUtils

/**
 * キャプチャ更新関数クラス
 *
 * キャプチャ更新処理を行うファンクションクラスです。
 */
class CaptureUpdateFunction(private val capture: Capture) : (List<Capture>) -> List<Capture> {
    override fun invoke(p1: List<Capture>): List<Capture> =
        CoroutineUtils.addCapture(p1, capture)
}
