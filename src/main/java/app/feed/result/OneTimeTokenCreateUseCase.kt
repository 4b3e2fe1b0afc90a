/*
 * Single suspending call mapping a URL, with a force flag, to the URL to open.
 */
package app.feed.result

/**
 * Returns the URL to open for url, carrying a one-time login token where the page needs one.
 */
interface OneTimeTokenCreateUseCase {
    suspend operator fun invoke(url: String, force: Boolean): String
}
