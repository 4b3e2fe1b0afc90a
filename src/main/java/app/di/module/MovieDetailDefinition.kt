package app.di.module

import app.data.yell.YellSelector
import app.yell.member.MovieDetailUseCase

object MovieDetailDefinition : (e1.a.c.m.a, e1.a.c.j.a) -> MovieDetailUseCase {
    override fun invoke(scope: e1.a.c.m.a, param: e1.a.c.j.a): MovieDetailUseCase {
        // The selector is resolved unqualified and the parameters are not used.
        return MovieDetailUseCase(
            selector = scope.c(YellSelector::class, null, null),
        )
    }
}
