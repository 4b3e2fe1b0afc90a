/*
 * Reports validity as exactly the repository's enabled check, with no other condition.
 */
package app.data.usecase.studio

import app.data.repository.EnabledCheck
import app.feed.game.GameValidator

class CreatorStatusImpl(
    private val repository: EnabledCheck
) : GameValidator {

    override fun isValid(): Boolean = repository.isEnabled()
}
