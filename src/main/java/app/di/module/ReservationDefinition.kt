package app.di.module

import app.domain.settings.ReadyCheck
import app.feed.detail.DetailSource
import movie.watch.stamp.groupinfo.StampGroupInfoViewModel

object ReservationDefinition : (e1.a.c.m.a, e1.a.c.j.a) -> StampGroupInfoViewModel {
    override fun invoke(scope: e1.a.c.m.a, param: e1.a.c.j.a): StampGroupInfoViewModel {
        // Both the source and the ready check are resolved unqualified from the same scope.
        return StampGroupInfoViewModel(
            source = scope.c(DetailSource::class, null, null),
            check = scope.c(ReadyCheck::class, null, null),
        )
    }
}
