package app.di.definitions5

import app.data.usecase.studio.MyUploadMoviesWatchUseCaseImpl

val rankingUseCaseModule =
    org.koin.dsl.module {
        // One shared instance; needs uploadedFileRepository and apiRepository registered.
        single {
            MyUploadMoviesWatchUseCaseImpl(
                uploadMovieRepository = get(),
                movieRepository = get(),
            )
        }
    }
