package app.di.definitions5

import app.data.search.usecase.SearchResultMovieWatch
import e1.a.c.j.a
import e1.a.c.m.Scope

/**
 * Creates a SearchResultMovieWatch per call; parameters are ignored and only scope is used.
 */
object HistoryDefinition : (Scope, a) -> SearchResultMovieWatch {
    override fun invoke(scope: Scope, parameters: a): SearchResultMovieWatch =
        SearchResultMovieWatch(scope.get())
}
