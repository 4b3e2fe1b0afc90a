/*
 * Passes a point-balance change on as a single refresh call to the given view model.
 */
package app.billing.ppv.ui

/**
 * ポイント残高の変化を受けてWebViewを再読み込みします
 */
fun refreshPointBalance(viewModel: WelvaNixViewModel) {
   viewModel.refresh()
}
