package app.di.definitions2

/**
 * Passes scope.i_2 as koin instead of looking up a registered entry.
 */
object ProviderForScopeRegistry : Function2<e1.a.c.m.a, e1.a.c.j.a, Any> {
    override fun invoke(scope: e1.a.c.m.a, params: e1.a.c.j.a): Any {
        return ScopeRegistry(
            koin = scope.i_2
        )
    }
}
