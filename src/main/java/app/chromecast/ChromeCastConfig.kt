/*
 * Pairs a Context with the ChromeCastTarget that supplies a class.
 */
package app.chromecast

import android.content.Context

class ChromeCastConfig(val context: Context, val chromeCastTarget: ChromeCastTarget)
