/*
 * State of a purchase: processing, succeeded or failed.
 */
package app.purchase

enum class PurchaseStatus {

    Processing, Succeeded, Failed

}
