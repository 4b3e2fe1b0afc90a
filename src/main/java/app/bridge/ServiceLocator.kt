/*
 * Gives code outside Koin a NavigatorActions that is resolved from Koin on first use.
 */
package app.bridge

import app.nav.NavigatorActions
import org.koin.core.component.KoinComponent

/**
 * Koin から取得した NavigatorActions を保持する
 */
internal object ServiceLocator : KoinComponent {

    val service by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<NavigatorActions>()
    }
}
