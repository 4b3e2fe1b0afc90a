package app.di.network

import app.data.AppConfig

object AppConfigFactory : Function2<e1.a.c.m.a, e1.a.c.j.a, AppConfig> {
    override fun invoke(scope: e1.a.c.m.a, parameters: e1.a.c.j.a): AppConfig {
        // Takes nothing from the scope, so it can be resolved before any other binding exists.
        return AppConfig()
    }
}
