package app.di.module

import app.yell.selector.YellSelectorViewModel

object ViewTicketDefinition : (e1.a.c.m.a, e1.a.c.j.a) -> YellSelectorViewModel {
    override fun invoke(scope: e1.a.c.m.a, param: e1.a.c.j.a): YellSelectorViewModel {
        // Takes no dependencies, so each call yields a fresh instance.
        return YellSelectorViewModel()
    }
}
