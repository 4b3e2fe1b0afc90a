package app.welvanix.di

import org.koin.dsl.module

object WelvaNixModule {

    /**
     * All definitions are registered by WelvaNixModuleConfig.
     */
    val ppvModule = module {
        WelvaNixModuleConfig(this)
    }

}
