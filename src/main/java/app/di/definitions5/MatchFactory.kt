/*
 * Registers one CasRecommendUseCaseImpl as the Refreshable, so every Refreshable injection gets
 * the same instance.
 */
package app.di.definitions5

import app.data.usecase.CasRecommendUseCaseImpl
import app.domain.Refreshable

val matchModule =
        org.koin.dsl.module {
            single<Refreshable> {
                CasRecommendUseCaseImpl(
                        repository = get(),
                )
            }
        }
