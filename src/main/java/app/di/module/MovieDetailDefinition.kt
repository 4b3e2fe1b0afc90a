/*
 * Koin definition that builds a MovieDetailUseCase, resolving its selector from the scope by the
 * YellSelector type with no qualifier or parameters; the definition parameters go unused.
 */
package app.di.module

import app.data.yell.YellSelector
import app.yell.member.MovieDetailUseCase

object MovieDetailDefinition : (org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters) -> MovieDetailUseCase {
    override fun invoke(scope: org.koin.core.scope.Scope, param: org.koin.core.parameter.DefinitionParameters): MovieDetailUseCase {
        return MovieDetailUseCase(
            selectorUseCase = scope.get(YellSelector::class, null, null),
        )
    }
}
