/*
 * Names three approval states, NONE, OK and NG, in declared order.
 */
package app.game.model

enum class ApprovalState {
    NONE,
    OK,
    NG
}
