/*
 * Wraps a count of hours, equal and hashed by value alone. Seconds.plus converts it at 3600
 * seconds per hour.
 */
package app.time2

import app.strings.StringHelper

class Hours(val value: Long) {
    override fun equals(o: Any?): Boolean {
        if (o === this) return true
        if (o !is Hours) return false
        return o.value == value
    }
    
    override fun hashCode(): Int {
        return value.hashCode()
    }
    
    override fun toString(): String {
        val sb: StringBuilder = StringHelper.newBuilderFrom("Hours(value=")
        sb.append(value)
        sb.append(')')
        return sb.toString()
    }
}
