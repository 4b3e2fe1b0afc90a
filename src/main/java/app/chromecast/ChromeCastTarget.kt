/*
 * Exposes a Class object for Cast setup through getTargetClass.
 */
package app.chromecast

interface ChromeCastTarget {
    fun getTargetClass(): Class<*>
}
