/*
 * Koin module applying CoreModuleDefinition, not created at start, no override.
 */
package app.di.core

import org.koin.dsl.module

object CoreModule {

    @JvmField
    val module = module(false, false, CoreModuleDefinition)

}
