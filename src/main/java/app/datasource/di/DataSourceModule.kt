/*
 * Holds the Koin module built from the data source declaration.
 */
package app.datasource.di

import org.koin.core.module.Module
import org.koin.dsl.module

object DataSourceModule {

    val module: Module = module(moduleDeclaration = DataSourceModuleDefinition)
}
