/*
 * Koin module applying NetworkModuleDefinition, not created at start, no override.
 */
package app.di.network
import org.koin.dsl.module

object NetworkModule {

    @JvmField
    val module = module(false, false, NetworkModuleDefinition)

}
