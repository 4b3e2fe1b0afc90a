/*
 * Gives legacy code a LifecycleRouter from Koin, fetched on first access and cached; a failed
 * lookup is retried.
 */
package app.bridge

import app.nav.LifecycleRouter
import org.koin.core.component.KoinComponent

/**
 * レガシーのクラスからインジェクトするためのクラス
 */
internal object ServiceLocator2 : KoinComponent {

    val lazyLocator: Lazy<LifecycleRouter> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get() }
}
