package app.di.definitions2

/**
 * Passes scope.getKoin() as koin instead of looking up a registered entry.
 */
object ProviderForScopeRegistry : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, Any> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.DefinitionParameters): Any {
        return ScopeRegistry(
            koin = scope.getKoin()
        )
    }
}
