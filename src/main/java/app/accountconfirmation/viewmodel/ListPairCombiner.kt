package app.accountconfirmation.viewmodel

/**
 * Pairs the ticket log list with the subscription order list, keeping them in that order.
 */
object ListPairCombiner :
    Function2<List<Any>, List<Any>, AccountConfirmationViewData.ConfirmationValue> {
    override fun invoke(
        t1: List<Any>,
        t2: List<Any>
    ): AccountConfirmationViewData.ConfirmationValue {
        return AccountConfirmationViewData.ConfirmationValue(t1, t2)
    }
}
