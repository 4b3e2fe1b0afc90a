package app.playlist.di

/**
 * Registers the two play view models, each as Single with no extra types. Each one is given a
 * dispose action that cancels its scope when the instance is released.
 */
val PlaylistModule: (org.koin.dsl.ScopeDSL) -> kotlin.Unit = {
            // MoviePlaylistPlayViewModel
            run {
                val definition = PlaylistStoreFactory
                val options = org.koin.core.definition.Options(
                    false,
                    false,
                )
                val beanDefinition = org.koin.core.definition.BeanDefinition<app.playlist.play.MoviePlaylistPlayViewModel>(
                    it.a,
                    app.playlist.play.MoviePlaylistPlayViewModel::class,
                    null,
                    definition,
                    org.koin.core.definition.Kind.Single,
                    emptyList(),
                    options,
                )
                // The definition has to be registered before the dispose action below is attached
                // to it.
                f0.a.a.a.y0.m.o1.c.g(it.b, beanDefinition)

                // Attaches scope cancellation to the MoviePlaylistPlayViewModel definition.
                f0.a.a.a.y0.m.o1.c.c1(beanDefinition, DisposeFirstAction)
            }

            // CapturePlaylistPlayViewModel
            run {
                val definition = SetupActionFactory
                val options = org.koin.core.definition.Options(
                    false,
                    false,
                )
                val beanDefinition = org.koin.core.definition.BeanDefinition<app.playlist.play.CapturePlaylistPlayViewModel>(
                    it.a,
                    app.playlist.play.CapturePlaylistPlayViewModel::class,
                    null,
                    definition,
                    org.koin.core.definition.Kind.Single,
                    emptyList(),
                    options,
                )

                // Registered in the same way as the block above, with its own factory.
                f0.a.a.a.y0.m.o1.c.g(it.b, beanDefinition)

                // Attaches scope cancellation to the CapturePlaylistPlayViewModel definition.
                f0.a.a.a.y0.m.o1.c.c1(beanDefinition, DisposeSecondAction)
            }
        }
