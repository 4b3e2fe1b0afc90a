/*
 * Creates a CasRecommendViewModel for Koin, passing it whatever Refreshable the scope resolves by
 * type; the definition parameters are ignored.
 */
package app.di.definitions

import app.discover.recommend.CasRecommendViewModel
import app.domain.Refreshable
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ServiceFactory : Function2<Scope, DefinitionParameters, Any?> {
	override fun invoke(scope: Scope, params: DefinitionParameters): Any? {
		return CasRecommendViewModel(scope.get<Refreshable>(null, null))
	}
}
