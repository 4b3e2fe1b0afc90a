/*
 * Koin definition. Because subsModule registers the result as a single, every JalriTixViewModel
 * receives the same SubsMessageRouter instance.
 */
package billing.subs.di

import app.webview.bridge.CommonMessageMapper
import app.jalritix.JalriTixCallbacks
import app.jalritix.SubsMessageRouter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * SubsMessageRouter serves as JalriTixCallbacks, needing only a CommonMessageMapper.
 */
internal object SubsUseCaseDefinition : (Scope, DefinitionParameters) -> JalriTixCallbacks {
    /**
     * Throws at resolution unless another module defines CommonMessageMapper.
     */
    override operator fun invoke(scope: Scope, parametersHolder: DefinitionParameters): JalriTixCallbacks =
        SubsMessageRouter(
            scope.get<CommonMessageMapper>()
        )
}
