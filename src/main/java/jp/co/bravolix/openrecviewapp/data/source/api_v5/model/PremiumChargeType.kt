/*
 * Integer codes from 1 to 6, one per premium charge channel; no code is 0.
 */
package jp.co.bravolix.openrecviewapp.data.source.api_v5.model

object PremiumChargeType {
    const val CREDIT = 1
    const val DOCOMO = 2
    const val AU = 3
    const val SB = 4
    const val GOOGLE = 5
    const val APPLE = 6
}
