/*
 * Declares five help destinations, and HelpNavigatorImpl decides how each one opens.
 */
package app.help.navigation

interface HelpNavigator {

    fun openLicenseScreen()

    fun openLawInfo()

    fun openLawInfoSecondary()

    fun openSupportRequest()

    fun openCurrencyInfo()

}
