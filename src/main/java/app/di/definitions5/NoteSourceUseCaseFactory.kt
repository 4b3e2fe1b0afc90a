package app.di.definitions5

import app.data.repository.NoteSource
import app.usecase.note.NoteSourceUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Wraps the scope's NoteSource in the use case and takes no runtime parameters.
 */
internal object NoteSourceUseCaseFactory : Function2<Scope, ParametersHolder, NoteSourceUseCaseImpl> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): NoteSourceUseCaseImpl = NoteSourceUseCaseImpl(p1.get<NoteSource>())
}
