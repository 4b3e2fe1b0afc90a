package app.media.config.di

import app.media.config.FallbackRecorderProfile
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * A Koin definition lambda that ignores its scope and parameters and returns a new
 * FallbackRecorderProfile on each call.
 */
val FallbackRecorderFactory =
    { _: Scope, _: DefinitionParameters -> FallbackRecorderProfile() }
