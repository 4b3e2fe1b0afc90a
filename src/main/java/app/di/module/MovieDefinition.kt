package app.di.module

import app.feed.settings.GameTracker
import app.movie.setting.vm.XhrPollingSettingViewModel

object MovieDefinition : (e1.a.c.m.a, e1.a.c.j.a) -> XhrPollingSettingViewModel {
    override fun invoke(scope: e1.a.c.m.a, param: e1.a.c.j.a): XhrPollingSettingViewModel {
        // Only the tracker is injected; the parameters are not read.
        return XhrPollingSettingViewModel(
            tracker = scope.c(GameTracker::class, null, null),
        )
    }
}
