/*
 * Two separate flags, adHidden and subsAdHidden, for whether ads are hidden.
 */
package app.settings.ad

data class AdSetting(

    val adHidden: Boolean,
    val subsAdHidden: Boolean

)
