/*
 * Builds a WatchHistoryRecorder, filling its repository parameter with the scope's instance of
 * that type.
 */
package app.di.definitions5

import app.usecase.impl.watch.WatchHistoryRecorder
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val readerFactory: Scope.(DefinitionParameters) -> WatchHistoryRecorder = {
    WatchHistoryRecorder(repository = get())
}
