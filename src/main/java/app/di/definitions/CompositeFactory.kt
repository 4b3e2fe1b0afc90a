/*
 * Builds a SearchResultViewModel for Koin by resolving its five constructor dependencies from the
 * given scope; the definition parameters passed to invoke are never read.
 */
package app.di.definitions

import app.analytics.AnalyticsTracker
import app.discover.search.SearchResultViewModel
import app.feed.items.ColorPageLoader
import app.feed.items.ItemListener
import app.feed.items.ListPageLoader
import app.feed.items.PageLoader
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CompositeFactory : Function2<Scope, DefinitionParameters, Any?> {
	override fun invoke(scope: Scope, params: DefinitionParameters): Any? {
		// Each dependency is looked up by type alone, with no qualifier and no parameters, in the
		// order the constructor takes them.
		return SearchResultViewModel(scope.get<ColorPageLoader>(null, null), scope.get<ListPageLoader>(null, null),
		                             scope.get<PageLoader>(null, null), scope.get<ItemListener>(null, null),
		                             scope.get<AnalyticsTracker>(null, null))
	}
}
