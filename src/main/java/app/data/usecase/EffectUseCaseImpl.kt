/*
 * Implements Loggable, taking a TokenContract, a PlanSource and an EmptyMarkerK as private fields
 * and declaring no members.
 */
package app.data.usecase

import app.data.repository.EmptyMarkerK
import app.data.repository.PlanSource
import app.data.repository.TokenContract
import app.domain.Loggable

class EffectUseCaseImpl(
    private val effectRepository: TokenContract,
    private val pointRepository: PlanSource,
    private val stoneRepository: EmptyMarkerK,
) : Loggable
