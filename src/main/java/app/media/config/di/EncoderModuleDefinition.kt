package app.media.config.di

import org.koin.core.module.Module

// Registers the encoder and recorder profile factories
val EncoderModuleDefinition: Module.() -> Unit = {

    // Defines the AudioEncoder provider as a factory-scoped dependency
    factory(definition = AudioEncoderFactory)

    // Defines the DefaultRecorderProfile provider
    factory(definition = DefaultRecorderFactory)

    // Defines the FallbackRecorderProfile provider
    factory(definition = FallbackRecorderFactory)
}
