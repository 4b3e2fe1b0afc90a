package app.di.definitions5

import app.data.repository.TagLookup
import app.feed.builder2.InformationFeedBuilder

/**
 * Ignores params; the builder depends only on the TagLookup resolved from the scope.
 */
object LoaderWrapperFactory : Function2<e1.a.c.m.a, e1.a.c.j.a, InformationFeedBuilder> {
    override fun invoke(scope: e1.a.c.m.a, params: e1.a.c.j.a) = InformationFeedBuilder(
        scope.c(TagLookup::class, null, null) as TagLookup
    )
}
