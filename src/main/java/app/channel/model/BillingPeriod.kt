package app.channel.model

import java.util.Date

/**
 * Monthly may carry a null date; Other holds no data.
 */
sealed class BillingPeriod {
    data class Monthly(val date: Date? = null) : BillingPeriod()
    object Other : BillingPeriod()
}
