package app.di.definitions4

import app.data.api2.FenronorV5Api
import app.data.repository2.ProductRepositoryImpl
import org.koin.core.scope.Scope

/** Module definition class */
object LocaleDefinition : Function2<Scope, e1.a.c.j.a, ProductRepositoryImpl> {

  /** Create instance */
  override fun invoke(
    p1: Scope,
    p2: e1.a.c.j.a
  ): ProductRepositoryImpl = ProductRepositoryImpl(postV5CpsApi = p1.c(FenronorV5Api::class))
}
