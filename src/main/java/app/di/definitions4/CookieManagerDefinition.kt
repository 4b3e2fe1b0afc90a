package app.di.definitions4

import android.webkit.CookieManager
import org.koin.core.scope.Scope

/** Module definition class */
object CookieManagerDefinition : Function2<Scope, e1.a.c.j.a, CookieManager> {

  /** Create instance */
  override fun invoke(
    p1: Scope,
    p2: e1.a.c.j.a
  ): CookieManager = CookieManager.getInstance()
}
