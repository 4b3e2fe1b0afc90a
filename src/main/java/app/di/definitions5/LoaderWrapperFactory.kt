/*
 * Internal Koin definition that builds an InformationFeedBuilder from the TagLookup resolved in
 * the requesting scope, without a qualifier.
 */
package app.di.definitions5

import app.data.repository.TagLookup
import app.feed.builder2.InformationFeedBuilder

internal object LoaderWrapperFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, InformationFeedBuilder> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.DefinitionParameters) = InformationFeedBuilder(
        scope.get(TagLookup::class, null, null) as TagLookup
    )
}
