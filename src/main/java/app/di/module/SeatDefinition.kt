package app.di.module

import app.feed.detail.DetailRepository
import app.stamp.selector.fragment.StampSelectorViewModel

object SeatDefinition : (e1.a.c.m.a, e1.a.c.j.a) -> StampSelectorViewModel {
    override fun invoke(scope: e1.a.c.m.a, param: e1.a.c.j.a): StampSelectorViewModel {
        // The repository is resolved from the scope with no qualifier or parameters.
        return StampSelectorViewModel(
            repository = scope.c(DetailRepository::class, null, null),
        )
    }
}
