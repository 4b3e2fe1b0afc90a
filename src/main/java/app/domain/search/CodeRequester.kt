/*
 * One suspending call that requests a code from a string argument.
 */
package app.domain.search

/**
 * コード送信機能。
 */
interface CodeRequester {
    suspend fun requestCode(normalized: String)
}
