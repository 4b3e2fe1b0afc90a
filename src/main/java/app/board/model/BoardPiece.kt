/*
 * Names two board piece kinds, Point and Stone, carrying no data.
 */
package app.board.model

enum class BoardPiece {
    Point, Stone
}
