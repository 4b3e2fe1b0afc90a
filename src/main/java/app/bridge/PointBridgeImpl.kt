/*
 * Answers fetchMeBalance by loading the current balance from PlanSource on a background coroutine
 * and wrapping it in the legacy PointListItem model.
 */
package app.bridge

import app.data.repository.PlanSource
import jp.co.bravolix.openrecviewapp.legacy.network.model.PointItem
import jp.co.bravolix.openrecviewapp.legacy.network.model.PointListItem

/**
 * 　コイン関係 APIブリッジ実装
 */
internal class PointBridgeImpl constructor(
        private val pointRepository: PlanSource
) : PointBridge {

    /**
     * コイン情報取得
     *
     * @param listener リザルトリスナ
     */
    override fun fetchMeBalance(listener: ResultListener<PointListItem>) {
        LaunchCoroutine(listener) {
            val balance = pointRepository.loadCurrent()
            val item = PointItem()
            item.chargePoints = balance.chargePoints
            item.freePoints = balance.freePoints

            // The list holds exactly one item, carrying the loaded charge and free points.
            PointListItem().apply {
                items = listOf(item)
            }
        }
    }
}
