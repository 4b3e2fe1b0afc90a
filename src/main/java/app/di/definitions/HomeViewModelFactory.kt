package app.di.definitions

import app.discover.more.TagMovieListViewModel
import app.domain.filter.SearchFilter
import app.live.view.ListNavigator

internal object HomeViewModelFactory {
    /**
     * Takes no injection parameters; both dependencies are resolved unqualified from the same
     * source.
     */
    val instance: BeanDefinition<TagMovieListViewModel> = { source, _ ->
        TagMovieListViewModel(
            searchFilter = source.c(SearchFilter::class, null, null),
            navigator = source.c(ListNavigator::class, null, null)
        )
    }
}
