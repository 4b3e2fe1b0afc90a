/*
 * Implements Selectable around an EmptyMarkerK, declaring no members of its own.
 */
package app.data.usecase

import app.data.repository.EmptyMarkerK
import app.domain.Selectable

class StoneUseCaseImpl(
    private val repository: EmptyMarkerK,
) : Selectable
