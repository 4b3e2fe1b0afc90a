/*
 * Implements Draggable over a PlaceholderContract and a PlanSource, held as private constructor
 * fields, with no members declared here.
 */
package app.data.usecase

import app.data.repository.PlaceholderContract
import app.data.repository.PlanSource
import app.domain.Draggable

class ContinueTicketPointUseCaseImpl(
    private val continueTicketRepository: PlaceholderContract,
    private val pointRepository: PlanSource,
) : Draggable
