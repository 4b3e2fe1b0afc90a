/*
 * Chooses where Koin keeps a ViewModel: Activity gives the host activity's store, shared across
 * that activity, while Fragment gives this fragment's own store.
 */
package app.discover.followee

import org.koin.androidx.viewmodel.ViewModelOwner

/**
 * [ViewModelStoreOwner] モデルを要求先のフレームから取得及びフレームに機能を生成して返却するツール
 */
sealed class StoreOwnerFactory () {
    abstract fun create (): ViewModelOwner

    @Suppress("ClassName")
    class Activity(private val activity: androidx.fragment.app.Fragment): StoreOwnerFactory() {
        override fun create(): ViewModelOwner {
            // requireActivity throws IllegalStateException when the fragment is not attached, so
            // create must run after attachment.
            val foreign = activity.requireActivity()
            val member = activity.requireActivity()
            val juncture = foreign.viewModelStore
            return ViewModelOwner(juncture, member)
        }
    }

    @Suppress("ClassName")
    class Fragment(private val fragment: androidx.fragment.app.Fragment): StoreOwnerFactory() {
        override fun create(): ViewModelOwner {
            val juncture = fragment.viewModelStore
            return ViewModelOwner(juncture, fragment)
        }
    }
}
