/*
 * Binds one shared MembershipCountHolder as the CountListSource, built from the membership
 * repository resolved by Koin.
 */
package app.di.definitions5

import app.data.search.CountListSource
import app.subscription.channel.MembershipCountHolder

val watchUseCaseModule = org.koin.dsl.module {
    single<CountListSource> {
        MembershipCountHolder(
            membershipRepository = get(),
        )
    }
}
