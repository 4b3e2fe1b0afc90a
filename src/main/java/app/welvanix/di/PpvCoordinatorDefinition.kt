/*
 * Builds WelvaNixViewModel for Koin by resolving four dependencies by type from the scope.
 */
package app.welvanix.di

import app.billing.ppv.ui.WelvaNixViewModel
import app.domain.search.CodeRequester
import app.domain.session.SyncSource
import app.feed.result.TokenRequester
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import webview.bridge.WebMessageBridge

object PpvCoordinatorDefinition {

    operator fun invoke(scope: Scope, params: DefinitionParameters): WelvaNixViewModel {
        // Arguments are positional, so their order must match the constructor: token requester,
        // code requester, sync source, then message bridge.
        return WelvaNixViewModel(
            scope.get<TokenRequester>(),
            scope.get<CodeRequester>(),
            scope.get<SyncSource>(),
            scope.get<WebMessageBridge>()
        )
    }

}
