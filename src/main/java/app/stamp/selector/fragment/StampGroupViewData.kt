/*
 * Pairs a stamp group with whether it is currently selected.
 */
package app.stamp.selector.fragment

import app.channel.state.StampGroup

data class StampGroupViewData(val stampGroup: StampGroup, val isSelected: Boolean)
