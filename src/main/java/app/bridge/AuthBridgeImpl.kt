/*
 * Implements the auth contract by handing each listener, with a block calling one injected
 * fetcher, to LaunchTryCoroutine: onLogin calls fetchPage, and logout calls fetchItems.
 */
package app.bridge

import app.feed.result.ItemFetcher
import app.feed.result.PageFetcher

class AuthBridgeImpl(
    private val onLoginUseCase: PageFetcher,
    private val logoutUseCase: ItemFetcher,
) : AuthBridge {

    override fun onLogin(listener: ResultListener<Unit>) {
        LaunchTryCoroutine(listener) { onLoginUseCase.fetchPage() }
    }

    override fun logout(listener: ResultListener<Unit>) {
        LaunchTryCoroutine(listener) { logoutUseCase.fetchItems() }
    }

}
