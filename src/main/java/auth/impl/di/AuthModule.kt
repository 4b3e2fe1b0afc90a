/*
 * Exposes the auth dependency definitions as a Koin module for registration.
 */
package auth.impl.di

import org.koin.dsl.module

object AuthModule {
    val authModule = module(moduleDeclaration = AuthModuleDefinition)
}
