/*
 * Creates a TimelineViewModel for Koin from two scope lookups, a ChannelListView and an
 * EnabledHolder, each resolved by type alone with no qualifier; the definition parameters are not
 * read.
 */
package app.di.definitions

import app.domain.settings.EnabledHolder
import app.live.view.ChannelListView
import app.timeline.TimelineViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object PairedSourceFactory : Function2<Scope, DefinitionParameters, Any?> {
	override fun invoke(scope: Scope, params: DefinitionParameters): Any? {
		return TimelineViewModel(scope.get<ChannelListView>(null, null), scope.get<EnabledHolder>(null, null))
	}
}
