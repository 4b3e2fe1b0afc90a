/*
 * Exposes ExternalStartActivity's class to the cast code through ChromeCastTarget.getTargetClass.
 */
package app.legacy.navigation

import app.chromecast.ChromeCastTarget
import jp.co.bravolix.openrecviewapp.legacy.ui.ExternalStartActivity

class ExternalStartActivityRef : ChromeCastTarget {
  val activityClass: Class<*> = ExternalStartActivity::class.java

  override fun getTargetClass(): Class<*> = activityClass
}
