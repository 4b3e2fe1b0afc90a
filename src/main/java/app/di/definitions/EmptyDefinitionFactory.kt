/*
 * Koin definition that returns a new SortSelectionViewModel on each call, using neither the scope
 * nor the parameters.
 */
package app.di.definitions

import app.discover.gamecapture.SortSelectionViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object EmptyDefinitionFactory : Function2<Scope, DefinitionParameters, Any?> {
	override fun invoke(scope: Scope, params: DefinitionParameters): Any? {
		return SortSelectionViewModel()
	}
}
