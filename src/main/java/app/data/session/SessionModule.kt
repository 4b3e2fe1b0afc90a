/*
 * Registers four app-wide Koin singletons, each under an interface type and created on first
 * request with its constructor arguments resolved by type from the graph.
 */
package app.data.session

import app.data.banner.BannerActions
import app.data.banner.BannerSource
import app.data.notice.NotificationInfoUseCaseImpl
import app.data.usecase.SessionUseCaseImpl
import app.domain.Enabled
import app.domain.contract.DataSource2
import e.a.a.a.d.e.user.MeDataProvider
import e.a.a.a.d.e.user.MyUserCheckUseCaseImpl
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The signed-in session: whether a session is active, the user's info and its reload, and the
 * user's notification counts. One instance each for the whole app.
 */
val sessionModule: Module = module {
    single<Enabled> { SessionUseCaseImpl(get()) }
    single<BannerSource> { MeDataProvider(get()) }
    // Each get() resolves by the matching parameter type, so all four dependencies must be defined
    // in some loaded module.
    single<BannerActions> { MyUserCheckUseCaseImpl(get(), get(), get(), get()) }
    single<DataSource2> { NotificationInfoUseCaseImpl(get(), get()) }
}
