/*
 * Resolves FolloweeListViewModel through Koin, stored in the ViewModelStore from
 * StoreOwnerFactory, so the chosen owner decides how widely the instance is shared.
 */
package app.discover.followee

import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * フォロー一覧の ViewModel を取得するツール
 */
class FolloweeViewModelProvider(private val fragment: androidx.fragment.app.Fragment,
                                private val storeOwnerFactory: StoreOwnerFactory) {
    fun create () = fragment.getViewModel<FolloweeListViewModel> (owner = storeOwnerFactory::create)
}
