/*
 * Implements Closable, holding a StubContract and a PlanSource as private fields and declaring no
 * members.
 */
package app.data.usecase

import app.data.repository.PlanSource
import app.data.repository.StubContract
import app.domain.Closable

class YellPointUseCaseImpl(private val yellRepository: StubContract, private val pointRepository: PlanSource) :
    Closable
