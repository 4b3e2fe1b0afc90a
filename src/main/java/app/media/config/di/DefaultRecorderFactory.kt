package app.media.config.di

import app.media.config.DefaultRecorderProfile
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * A Koin definition lambda that ignores its scope and parameters and returns a new
 * DefaultRecorderProfile on each call.
 */
val DefaultRecorderFactory =
    { _: Scope, _: DefinitionParameters -> DefaultRecorderProfile() }
