/*
 * Registers ChannelArchiveSortViewModel with Koin. Callers must pass a String id, which is
 * forwarded unchanged as the watch use case's lookup parameter.
 */
package app.di.definitions

import app.channel.sort.ChannelArchiveSortViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf

val titleDefinition: Module.() -> Unit = {
    viewModel { (id: String) ->
        ChannelArchiveSortViewModel(
            watchUseCase = get { parametersOf(id) }
        )
    }
}
