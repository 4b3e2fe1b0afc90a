package webview.bridge

import jp.co.bravolix.openrecviewapp.core.webview.model.NavigationData

/**
 * WebMessageBridgeの抽象インターフェース
 */
interface WebMessageBridge {

    /**
     * WebからのメッセージをHandle
     * @param message Webから受け取ったメッセージ
     * @param callback アプリ固有のコールバック
     */
    fun handleMessage(message: String, callback: BridgeCallback)

    /**
     * アプリ側で実装すべきコールバックインターフェース
     */
    interface BridgeCallback {

        /**
         * ナビゲーション処理
         * @param data ナビゲーション情報
         */
        fun onNavigate(data: NavigationData)

        /**
         * ポイント購入処理
         */
        fun onPurchase()

        /**
         * PPV購入完了時処理
         */
        fun onPurchased()

        /**
         * Webを閉じる処理
         */
        fun onClose()
    }
}
