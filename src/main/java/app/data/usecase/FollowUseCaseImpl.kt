/*
 * Implements Sortable around an ItemRepository, declaring no members of its own.
 */
package app.data.usecase

import app.data.repository.ItemRepository
import app.domain.Sortable

class FollowUseCaseImpl(private val followRepository: ItemRepository) : Sortable
