/*
 * Koin definition that creates a GameCaptureViewModel from the scope's SearchSuggester, looked up
 * by type with no qualifier or parameters; the passed parameters go unused.
 */
package app.di.definitions

import app.discover.gamecapture.GameCaptureViewModel
import app.feed.search.SearchSuggester
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object FeatureProviderFactory : Function2<Scope, DefinitionParameters, Any?> {
	override fun invoke(scope: Scope, params: DefinitionParameters): Any? {
		return GameCaptureViewModel(scope.get<SearchSuggester>(null, null))
	}
}
