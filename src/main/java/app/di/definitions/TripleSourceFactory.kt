/*
 * Builds a FolloweeListViewModel for Koin from three scope lookups, FavoriteSource, FavoriteStore
 * and ItemLoader, each resolved by type with no qualifier or parameters.
 */
package app.di.definitions

import app.data.favorite.FavoriteSource
import app.data.favorite.FavoriteStore
import app.data.search.ItemLoader
import app.discover.followee.FolloweeListViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object TripleSourceFactory : Function2<Scope, DefinitionParameters, Any?> {
	/**
	 * The definition parameters are ignored, and the lookups are passed in the order the
	 * constructor takes them.
	 */
	override fun invoke(scope: Scope, params: DefinitionParameters): Any? {
		return FolloweeListViewModel(scope.get<FavoriteSource>(null, null), scope.get<FavoriteStore>(null, null),
		                             scope.get<ItemLoader>(null, null))
	}
}
