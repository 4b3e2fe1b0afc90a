/*
 * Implements Renamable around a SessionDataSource, declaring no members of its own.
 */
package app.data.usecase

import app.data.repository.SessionDataSource
import app.domain.Renamable

class ChatStatusUseCaseImpl constructor(
    private val repository: SessionDataSource,
) : Renamable
