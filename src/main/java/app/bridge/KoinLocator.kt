/*
 * Exposes NavigatorActions from Koin lazily, so the lookup happens on the first read of value.
 */
package app.bridge

import app.nav.NavigatorActions
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object KoinLocator : KoinComponent {
    val serviceLazy = inject<NavigatorActions>()
}
