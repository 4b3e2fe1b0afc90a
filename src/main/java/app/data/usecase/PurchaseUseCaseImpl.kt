/*
 * Implements Expandable around an EmptyContract, declaring no members of its own.
 */
package app.data.usecase

import app.data.repository.EmptyContract
import app.domain.Expandable

class PurchaseUseCaseImpl(
    private val repository: EmptyContract,
) : Expandable
