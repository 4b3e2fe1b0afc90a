/*
 * Koin definition that creates a RankingUseCaseImpl around the ItemRanker the scope resolves when
 * invoke runs.
 */
package app.di.definitions5

import app.data.repository.ItemRanker
import app.usecase.ranking.RankingUseCaseImpl

object PlainBinder : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, RankingUseCaseImpl> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.DefinitionParameters) = RankingUseCaseImpl(
        scope.get(ItemRanker::class, null, null) as ItemRanker
    )
}
