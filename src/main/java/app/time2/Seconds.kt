/*
 * Second count that adds Seconds, Hours or Minutes after converting them to seconds, e.g.
 * Seconds(10) + Hours(1) gives Seconds(3610).
 */
package app.time2

data class Seconds(val value: Long) {
    operator fun plus(seconds: Seconds): Seconds {
        return Seconds(value + seconds.value)
    }
    
    operator fun plus(hours: Hours): Seconds {
        return plus(Seconds(hours.value * 3600))
    }
    
    operator fun plus(minutes: Minutes): Seconds {
        return plus(Seconds(minutes.value * 60))
    }
    
    companion object
}
