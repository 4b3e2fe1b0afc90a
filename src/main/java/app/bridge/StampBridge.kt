package app.bridge

import jp.co.bravolix.openrecviewapp.legacy.network.model.StampGroupItem

/**
 * チャットで送信できるスタンプの共通関連のデータ関連
 */
interface StampBridge {

    /**
     * スタンプグループのリストを保存する。
     */
    fun putStampSetting(
        stampGroupItems: List<StampGroupItem>, listener: ResultListener<Unit>
    )
}
