package app.di.definitions5

import app.data.search.usecase.SearchResultChannelWatch
import e1.a.c.j.a
import e1.a.c.m.Scope

/**
 * Creates a SearchResultChannelWatch per call; parameters are ignored and only scope is used.
 */
object ChannelDefinition : (Scope, a) -> SearchResultChannelWatch {
    override fun invoke(scope: Scope, parameters: a): SearchResultChannelWatch =
        SearchResultChannelWatch(scope.get())
}
