package app.bridge

import jp.co.bravolix.openrecviewapp.legacy.network.model.PointListItem

/**
 * コイン情報関連ブリッジ
 */
internal interface PointBridge {
    /**
     * コイン情報取得
     *
     * @param listener コイン情報のListener
     */
    fun fetchMeBalance(listener: ResultListener<PointListItem>)
}
