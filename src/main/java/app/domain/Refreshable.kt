/*
 * Single-method contract for anything offering a suspending refresh.
 */
package app.domain

/**
 * 更新可能な能力。
 */
interface Refreshable {
    suspend fun refresh()
}
