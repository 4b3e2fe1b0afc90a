package app.di.definitions

import app.data.stream.StreamSource
import jp.co.bravolix.openrecviewapp.feature.discover.ui.browse.BrowseViewModel

internal object BrowseViewModelFactory {
    /**
     * Resolves the StreamSource with no qualifier and no parameters, then wraps it.
     */
    val instance: BeanDefinition<BrowseViewModel> = { source, _ ->
        val html = source.c(StreamSource::class, null, null)
        BrowseViewModel(html)
    }
}
