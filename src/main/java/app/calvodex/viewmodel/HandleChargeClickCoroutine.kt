/*
 * Routes a click signal to the view model's charge channel when isChargeMode is set, and to its
 * request channel otherwise.
 */
package app.calvodex.viewmodel

class HandleChargeClickCoroutine(private val viewModel: ManagePointViewModel) {
    suspend operator fun invoke() {
        if (viewModel.isChargeMode) {
            viewModel.chargeRequests.send(Unit)
        } else {
            viewModel.requests.send(Unit)
        }
    }
}
