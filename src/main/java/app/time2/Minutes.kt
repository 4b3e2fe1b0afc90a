/*
 * Wraps a count of minutes, equal and hashed by value alone. Seconds.plus converts it at 60
 * seconds per minute, so Minutes(2) adds 120.
 */
package app.time2

import app.strings.StringHelper

class Minutes(val value: Long) {
    override fun equals(o: Any?): Boolean {
        if (o === this) return true
        if (o !is Minutes) return false
        return o.value == value
    }
    
    override fun hashCode(): Int {
        return value.hashCode()
    }
    
    override fun toString(): String {
        val sb: StringBuilder = StringHelper.newBuilderFrom("Minutes(value=")
        sb.append(value)
        sb.append(')')
        return sb.toString()
    }
}
