/*
 * Builds a BlacklistChangeUseCaseImpl from five scope lookups; Koin throws if any argument type is
 * unregistered.
 */
package app.di.definitions5

import fenronor.usecase.blacklist.BlacklistChangeUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val fiveDependencyFactory: Scope.(DefinitionParameters) -> BlacklistChangeUseCaseImpl = {
    BlacklistChangeUseCaseImpl(get(), get(), get(), get(), get())
}
