/*
 * Supplies a Koin definition that builds a TagMovieListViewModel from the SearchFilter and
 * ListNavigator resolved in the calling scope, ignoring injection parameters.
 */
package app.di.definitions

import app.discover.more.TagMovieListViewModel
import app.domain.filter.SearchFilter
import app.live.view.ListNavigator

internal object HomeViewModelFactory {
    val instance: (org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters) -> TagMovieListViewModel = { source, _ ->
        TagMovieListViewModel(
            searchFilter = source.get(SearchFilter::class, null, null),
            navigator = source.get(ListNavigator::class, null, null)
        )
    }
}
