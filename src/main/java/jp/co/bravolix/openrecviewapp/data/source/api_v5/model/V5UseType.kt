/*
 * Lists two use types tied to lowercase strings and maps a BoardPiece to its matching type.
 */
package jp.co.bravolix.openrecviewapp.data.source.api_v5.model

import app.board.model.BoardPiece

enum class V5UseType(private val value: String) {
    Point("point"),
    Stone("stone");

    override fun toString(): String {
        return value
    }

    companion object {
        /**
         * The when has no else branch, so adding a BoardPiece case stops this from compiling until
         * that case is mapped here.
         */
        fun from(model: BoardPiece): V5UseType {
            return when (model) {
                BoardPiece.Point -> Point
                BoardPiece.Stone -> Stone
            }
        }
    }
}
