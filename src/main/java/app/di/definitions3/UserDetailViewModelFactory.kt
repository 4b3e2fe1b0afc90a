/*
 * Builds a UserDetailViewModel for Koin from the scope's default SearchSource binding and ignores
 * the definition parameters.
 */
package app.di.definitions3

import app.data.search.SearchSource
import app.legacy.ui.channel.UserDetailViewModel
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition that builds a [UserDetailViewModel] from the scope.
 */
object UserDetailViewModelFactory : Lambda<UserDetailViewModel>(2), Function2<Scope, DefinitionParameters, UserDetailViewModel> {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): UserDetailViewModel {
        // Each call of invoke builds a new view model. VideoPlayerViewModelFactory performs the
        // same SearchSource lookup.
        return UserDetailViewModel(
            membershipChangeObserveUseCase = scope.get<SearchSource>(SearchSource::class, null, null)
        )
    }
}
