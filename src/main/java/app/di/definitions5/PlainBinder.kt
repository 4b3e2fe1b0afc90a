package app.di.definitions5

import app.data.repository.ItemRanker
import app.usecase.ranking.RankingUseCaseImpl

/**
 * ItemRanker is resolved unqualified; params is ignored.
 */
object PlainBinder : Function2<e1.a.c.m.a, e1.a.c.j.a, RankingUseCaseImpl> {
    override fun invoke(scope: e1.a.c.m.a, params: e1.a.c.j.a) = RankingUseCaseImpl(
        scope.c(ItemRanker::class, null, null) as ItemRanker
    )
}
