/*
 * Adds dismiss and retry callbacks to what StateProvider already declares.
 */
package app.base

interface ForceLogoutView : StateProvider {
  fun onDismiss()
  fun retry()
}
