package app.di.module

import app.feed.detail.DetailTracker
import app.movie.stamp.list.StampListViewModel

object SeatSelectDefinition : (e1.a.c.m.a, e1.a.c.j.a) -> StampListViewModel {
    override fun invoke(scope: e1.a.c.m.a, param: e1.a.c.j.a): StampListViewModel {
        // The tracker is injected unqualified.
        return StampListViewModel(
            tracker = scope.c(DetailTracker::class, null, null),
        )
    }
}
