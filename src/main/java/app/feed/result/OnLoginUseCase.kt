/*
 * Single suspending call reporting success or its failure as a Result2.
 */
package app.feed.result

import app.domain.resource.Result2

/**
 * Brings the signed-in user's settings up to date after a login.
 */
interface OnLoginUseCase {
    suspend operator fun invoke(): Result2<Unit>
}
