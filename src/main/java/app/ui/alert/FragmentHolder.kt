/*
 * Keeps one fragment under a fixed tag in a container. getOrCreate looks the fragment up by tag
 * and calls factory only when none is found. It then passes the fragment to
 * attachOrReplaceFragment on every call. remove commits a transaction that drops the fragment only
 * if it exists.
 */
package app.ui.alert

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.base.attachOrReplaceFragment

class FragmentHolder<T: Fragment> constructor(val fragmentManager: FragmentManager, val tag: String, val containerId: Int, val factory: () -> T) {
    fun getOrCreate(): T {
        var fragment = this.find() ?: this.factory()
        this.fragmentManager.attachOrReplaceFragment(this.containerId, fragment, this.tag)

        return fragment
    }

    fun remove() {
        this.find()?.let {
            this.fragmentManager.beginTransaction().apply {
                remove(it)
            }.commit()
        }
    }

    fun find(): T? {
        return this.fragmentManager.findFragmentByTag(this.tag) as? T
    }
}
