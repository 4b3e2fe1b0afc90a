/*
 * Koin module whose definitions are registered by ApiV4ModuleBuilder.
 */
package app.api.impl.di

import org.koin.core.module.Module
import org.koin.dsl.module

val module: Module = module(createdAtStart = false, override = false, moduleDeclaration = ApiV4ModuleBuilder)
