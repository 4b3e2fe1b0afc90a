/*
 * Forwards edits of a single playlist to DraftRepository, using the summary stored by deleteItem
 * as the target. deleteItem must run first, because until it does, reading the lateinit summary
 * throws. In the suspend methods that throw happens inside runCatching, so it comes back as
 * Result2.Failure. Each suspend method turns any exception from its repository call into Failure
 * the same way and returns Success(Unit) otherwise.
 */
package app.data.usecase.playlist

import app.base.updateSummary
import app.data.repository.DraftRepository
import app.domain.request.ItemStore
import app.domain.resource.Result2
import app.playlist2.ContentEntry
import app.playlist2.PlaylistSummary

/**
 * Реализация UseCase для редактирования плейлиста через репозиторий.
 * Перед вызовом остальных методов плейлист задаётся через [deleteItem].
 */
class PlaylistEditUseCaseImpl(
    private val repository: DraftRepository
) : ItemStore {

    /**
     * Replaced on every deleteItem call, so later edits act on the most recently set summary.
     */
    private lateinit var summary: PlaylistSummary

    /** Выбирает миниатюру плейлиста. */
    override suspend fun loadById(thumbnail: ContentEntry): Result2<Unit> {
        return runCatching {
            // Only the id and the thumbnail are passed as named arguments, so the other parameters
            // keep updateSummary's defaults.
            repository.updateSummary(summary.id,thumbnail=thumbnail)
            Result2.Success(Unit)
        }.getOrElse { throwable ->
            Result2.Failure(throwable)
        }
    }

    /** Задаёт редактируемый плейлист. */
    override fun deleteItem(summary: PlaylistSummary) {
        this.summary=summary
    }

    /** Удаление элемента из плейлиста. */
    override suspend fun updateItem(entry: ContentEntry): Result2<Unit> {
        return runCatching {
            // Passes the whole summary rather than just its id, together with the entry.
            repository.submitEntry(summary,entry)
            Result2.Success(Unit)
        }.getOrElse { throwable ->
            Result2.Failure(throwable)
        }
    }

    /** Обновление названия и публичности плейлиста. */
    override suspend fun addByUrl(title: String, isPublic: Boolean): Result2<Unit> {
        return runCatching {
            // Title and visibility go in one call, so both are sent together.
            repository.updateSummary(summary.id,title=title,isPublic=isPublic)
            Result2.Success(Unit)
        }.getOrElse { throwable -> Result2.Failure(throwable) }
    }

    /** Сохранение нового порядка элементов плейлиста. */
    override suspend fun saveAll(list: List<ContentEntry>): Result2<Unit> {
        return runCatching {
            // The list is passed in its given order; an empty list is sent as it is.
            repository.sendBatch(summary,list)
            Result2.Success(Unit)
        }
            .getOrElse { throwable ->
                Result2.Failure(throwable)
            }
    }
}
