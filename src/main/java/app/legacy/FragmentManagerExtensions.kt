package app.legacy

import androidx.fragment.app.FragmentManager
import app.legacy.observer.CoroutineUtils

/** Rebuilds the views of every fragment the manager holds, e.g. for a new configuration. */
fun FragmentManager.resetFragments() = CoroutineUtils.clearFragments(this)
