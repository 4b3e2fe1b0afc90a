/*
 * A broadcast receiver for the becoming-noisy action forwards each matching broadcast to the
 * listener given at construction. The registered flag makes register and unregister idempotent: a
 * second register does not add the receiver again, and an unregister without a register never
 * reaches the context. The lifecycle observer drives the same two calls, so manual and lifecycle
 * use share one flag.
 */
package jp.co.bravolix.openrecviewapp.legacy.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.legacy.observer.AppContext

/**
 * Tells the listener when audio is about to become noisy (headphones unplugged), so playback can
 * pause. Watching runs between register and unregister, or along a lifecycle from create to
 * destroy.
 */
class AudioBecomingNoisyWatch(private val listener: Listener) {

    interface Listener {
        fun onAudioBecomingNoisy()
    }

    /**
     * Guards the context calls, since the platform throws when asked to unregister a receiver it
     * does not hold.
     */
    private var registered = false

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The filter already admits only this action; the check keeps any other intent away
            // from the listener.
            if (intent.action == AudioManager.ACTION_AUDIO_BECOMING_NOISY) {
                listener.onAudioBecomingNoisy()
            }
        }
    }

    fun register() {
        if (registered) return
        // Registered on the application context, so the receiver outlives any single screen until
        // unregister is called.
        AppContext.context.registerReceiver(receiver, IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY))
        registered = true
    }

    fun unregister() {
        if (!registered) return
        AppContext.context.unregisterReceiver(receiver)
        registered = false
    }

    /** Registers on create and unregisters on destroy of the observed lifecycle. */
    fun getLifecycleObserver(): LifecycleObserver = object : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) = register()
        override fun onDestroy(owner: LifecycleOwner) = unregister()
    }
}
