/*
 * Callable wrapper that reruns the view model's doFetch for both sources.
 */
package e.a.a.a.a.d.a.ticketsubs

class ManageTicketSubsRetryCoroutine(
    private val viewModel: ManageTicketSubsViewModel
) {

    suspend operator fun invoke() {
        viewModel.doFetch()
    }
}
