package app.bridge

import jp.co.bravolix.openrecviewapp.legacy.network.model.Game

/**
 * お気に入りゲーム関連
 *
 */
interface FavoriteGameBridge {

    /**
     * お気に入りゲームの登録/削除を切り替える。
     */
    fun invoke(game: Game, listener: ResultListener<Game>)
}
