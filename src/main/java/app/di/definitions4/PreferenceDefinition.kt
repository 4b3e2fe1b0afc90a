package app.di.definitions4

import app.data.api2.UserApiService
import app.data.repository2.StampSettingRepositoryImpl
import org.koin.core.scope.Scope

/** Module definition class */
object PreferenceDefinition : Function2<Scope, org.koin.core.parameter.DefinitionParameters, StampSettingRepositoryImpl> {

  /** Create instance */
  override fun invoke(
    p1: Scope,
    p2: org.koin.core.parameter.DefinitionParameters
  ): StampSettingRepositoryImpl = StampSettingRepositoryImpl(p1.get(UserApiService::class))
}
