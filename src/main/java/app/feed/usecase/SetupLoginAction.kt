/*
 * Suspends until loginState turns true, then has the listener reload the feed.
 */
package app.feed.usecase

class SetupLoginAction(
    private val updater: FeedUpdater,
) {
    suspend operator fun invoke() =
        updater.handleChangeLogin()
}
