package app.di.definitions5

import app.feed.builder2.LatestUploadedFeedBuilder
import e1.a.c.j.a
import e1.a.c.m.Scope

/**
 * Builds a separate LatestUploadedFeedBuilder from two scope lookups; ServicesModule registers its
 * own single.
 */
object ListenerDefinition : (Scope, a) -> LatestUploadedFeedBuilder {
    override fun invoke(scope: Scope, parameters: a): LatestUploadedFeedBuilder =
        LatestUploadedFeedBuilder(scope.get(), scope.get())
}
