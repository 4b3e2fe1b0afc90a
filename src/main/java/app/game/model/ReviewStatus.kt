/*
 * Three review outcomes, OK, WARNING and NG, carrying no extra data.
 */
package app.game.model

enum class ReviewStatus {
    OK,
    WARNING,
    NG
}
