/*
 * Gives legacy code an InfoRouter from Koin, fetched on first access and cached; a failed lookup
 * is retried.
 */
package app.bridge

import app.nav.InfoRouter
import org.koin.core.component.KoinComponent

/**
 * レガシーのクラスからインジェクトするためのクラス
 */
internal object RepositoryLocator : KoinComponent {

    val lazyRepositoryLocator: Lazy<InfoRouter> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get() }
}
