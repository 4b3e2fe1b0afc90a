/*
 * Wraps the definition function into a Koin module for loading.
 */
package app.calvodex.di

object ManagePointModule {
    val module =
        org.koin.dsl.module(moduleDeclaration = ManagePointModuleDefinitions)
}
