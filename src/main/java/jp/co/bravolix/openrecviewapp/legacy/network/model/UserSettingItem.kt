/*
 * Holds two non-null ad-hiding flags, so neither can be null.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model

data class UserSettingItem(val adHidden: Boolean, val subsAdHidden: Boolean) : Item()
