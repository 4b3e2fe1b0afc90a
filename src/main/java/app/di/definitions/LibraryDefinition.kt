/*
 * Binds OptionPicker to MovieListBinder as a Koin factory, creating a new binder on each request.
 */
package app.di.definitions

import app.discover.movies.MovieListBinder
import app.item.picker.OptionPicker
import org.koin.core.module.Module

val libraryDefinition: Module.() -> Unit = {
    factory<OptionPicker> {
        MovieListBinder()
    }
}
