package app.di.module

import app.feed.detail.DetailListener
import movie.watch.stamp.history.StampHistoryViewModel

object SeatMapDefinition : (e1.a.c.m.a, e1.a.c.j.a) -> StampHistoryViewModel {
    override fun invoke(scope: e1.a.c.m.a, param: e1.a.c.j.a): StampHistoryViewModel {
        // The listener is resolved from the scope with no qualifier.
        return StampHistoryViewModel(
            listener = scope.c(DetailListener::class, null, null),
        )
    }
}
