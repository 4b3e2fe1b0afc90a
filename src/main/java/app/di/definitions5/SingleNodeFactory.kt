package app.di.definitions5

import app.data.repository.EmptyMarkerL
import app.data.usecase.StateUseCase

/**
 * EmptyMarkerL is resolved unqualified; params is ignored.
 */
object SingleNodeFactory : Function2<e1.a.c.m.a, e1.a.c.j.a, StateUseCase> {
    override fun invoke(scope: e1.a.c.m.a, params: e1.a.c.j.a) = StateUseCase(
        scope.c(EmptyMarkerL::class, null, null) as EmptyMarkerL
    )
}
