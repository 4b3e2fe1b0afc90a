/*
 * Builds a KeyboardHeightViewModel over the CountHolder entry; as a factory flagged for view
 * models, each creation resolves CountHolder again.
 */
package app.di.definitions2

import app.base.KeyboardHeightViewModel
import app.domain.settings.CountHolder

object ProviderForKeyboardHeightViewModel : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, Any> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.DefinitionParameters): Any {
        return KeyboardHeightViewModel(
            keyboardHeightUseCase = scope.get(
                CountHolder::class,
                null,
                null
            )
        )
    }
}
