/*
 * Snapshot of a timeline split into on-air, coming-up and archive-plus-uploaded video lists. Each
 * list has a flag saying whether more entries exist. The class compares, hashes and prints all six
 * fields.
 */
package app.timeline2

import app.chat.model.VideoItem
import app.strings.StringHelper

class Timeline2(
    val onAir: List<VideoItem.OnAir>,
    val onAirHasMore: Boolean,
    val comingUp: List<VideoItem.ComingUp>,
    val comingUpHasMore: Boolean,
    val archiveAndUploaded: List<VideoItem>,
    val archiveHasMore: Boolean,
) {
    override fun equals(o: Any?): Boolean {
        if (o === this) return true
        if (o !is Timeline2) return false
        // Equal only when all three lists match element by element in order and all three flags
        // agree.
        return o.onAir == onAir && o.onAirHasMore == onAirHasMore && o.comingUp == comingUp && o.comingUpHasMore == comingUpHasMore && o.archiveAndUploaded == archiveAndUploaded && o.archiveHasMore == archiveHasMore
    }
    
    override fun hashCode(): Int {
        var result = onAir.hashCode()
        // Fields are folded in declaration order with multiplier 31, and booleans count as 1 or 0.
        // Two timelines differing only in onAirHasMore therefore hash 31^4 = 923521 apart, modulo
        // Int overflow.
        result = result * 31 + (if (onAirHasMore) 1 else 0)
        result = result * 31 + comingUp.hashCode()
        result = result * 31 + (if (comingUpHasMore) 1 else 0)
        result = result * 31 + archiveAndUploaded.hashCode()
        result = result * 31 + (if (archiveHasMore) 1 else 0)
        return result
    }
    
    override fun toString(): String {
        // Prints with the "Timeline(" prefix, followed by every field in declaration order.
        val sb: StringBuilder = StringHelper.newBuilderFrom("Timeline(onAir=")
        sb.append(onAir)
        sb.append(", onAirHasMore=")
        sb.append(onAirHasMore)
        sb.append(", comingUp=")
        sb.append(comingUp)
        sb.append(", comingUpHasMore=")
        sb.append(comingUpHasMore)
        sb.append(", archiveAndUploaded=")
        sb.append(archiveAndUploaded)
        sb.append(", archiveHasMore=")
        sb.append(archiveHasMore)
        sb.append(')')
        return sb.toString()
    }
}
