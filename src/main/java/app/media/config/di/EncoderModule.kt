package app.media.config.di

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Wraps EncoderModuleDefinition in a Koin module that is not created at start and does not allow
 * overrides.
 */
val EncoderModule: Module = module(
    createdAtStart = false,
    override = false,
    moduleDeclaration = EncoderModuleDefinition
)
