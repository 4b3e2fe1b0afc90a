/*
 * Contract for login and logout calls that report completion through a listener.
 */
package app.bridge

interface AuthBridge {
    fun onLogin(listener : ResultListener<Unit>)
    fun logout(listener: ResultListener<Unit>)
}
