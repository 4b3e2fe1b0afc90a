/*
 * Implements Syncable around a TokenContract, declaring no members of its own.
 */
package app.data.usecase

import app.data.repository.TokenContract
import app.domain.Syncable

class EffectOnlyUseCaseImpl(
    private val repository: TokenContract,
) : Syncable
