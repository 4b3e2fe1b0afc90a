/*
 * Koin definition returning a new SortViewModel on each call; it takes nothing from the scope and
 * ignores its parameters.
 */
package app.di.definitions

import app.discover.gamemovietab.viewmodel.SortViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object PlainDefinitionFactory : Function2<Scope, DefinitionParameters, Any?> {
	override fun invoke(scope: Scope, params: DefinitionParameters): Any? {
		return SortViewModel()
	}
}
