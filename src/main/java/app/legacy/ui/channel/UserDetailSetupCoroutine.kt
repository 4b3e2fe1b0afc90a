/*
 * Sets the given view model's membershipChanges event value to null.
 */
package app.legacy.ui.channel

internal object UserDetailSetupCoroutine {
    suspend operator fun invoke(viewModel: UserDetailViewModel) {

        viewModel.membershipChanges.setValue(null)

    }
}
