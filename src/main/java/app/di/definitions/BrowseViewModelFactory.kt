/*
 * Supplies a Koin definition that builds a BrowseViewModel from the scope's StreamSource and
 * ignores any injection-time parameters.
 */
package app.di.definitions

import app.data.stream.StreamSource
import jp.co.bravolix.openrecviewapp.feature.discover.ui.browse.BrowseViewModel

internal object BrowseViewModelFactory {
    val instance: (org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters) -> BrowseViewModel = { source, _ ->
        val html = source.get(StreamSource::class, null, null)
        BrowseViewModel(html)
    }
}
