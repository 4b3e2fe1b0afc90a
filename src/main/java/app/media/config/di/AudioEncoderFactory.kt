package app.media.config.di

import app.media.config.AudioEncoder
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * A Koin definition lambda that ignores its scope and parameters and builds a new AudioEncoder on
 * each call.
 */
val AudioEncoderFactory = { _: Scope, _: DefinitionParameters -> AudioEncoder() }
