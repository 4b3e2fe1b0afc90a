package app.di.definitions4

import android.webkit.CookieManager
import org.koin.core.scope.Scope

/** Module definition class */
object CookieManagerDefinition : Function2<Scope, org.koin.core.parameter.DefinitionParameters, CookieManager> {

  /** Create instance */
  override fun invoke(
    p1: Scope,
    p2: org.koin.core.parameter.DefinitionParameters
  ): CookieManager = CookieManager.getInstance()
}
