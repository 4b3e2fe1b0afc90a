/*
 * Builds a OneTimeTokenViewModel over the TokenRequester entry, passed as
 * oneTimeTokenCreateUseCase; the module registers it as a view-model factory.
 */
package app.di.definitions2

import app.feed.result.TokenRequester
import app.belritra.OneTimeTokenViewModel

object ProviderForOneTimeTokenViewModel : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, Any> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.DefinitionParameters): Any {
        return OneTimeTokenViewModel(
            oneTimeTokenCreateUseCase = scope.get(
                TokenRequester::class,
                null,
                null
            )
        )
    }
}
