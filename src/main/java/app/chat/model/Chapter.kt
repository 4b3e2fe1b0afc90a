package app.chat.model

import app.game.model.Game2

/**
 * Chapters expose position and title so any subtype can be ordered and labelled.
 */
sealed class Chapter {
    abstract val position: Long
    abstract val title: String

    /**
     * 実況を保持します
     *
     * @property game 実況するゲーム
     * @property title チャプタータイトル
     * @property position チャプター順
     */
    data class GameChapter(
        val game: Game2,
        val id: String,
        override val title: String,
        override val position: Long
    ) : Chapter()
}
