@file:JvmName("MovieViewModels")

package app.bridge

import app.base.getOrCreateSharedScope
import app.di.module.MovieQualifiers
import org.koin.core.scope.Scope
import androidx.lifecycle.LifecycleOwner

/**
 * 動画用のスコープを取得する
 *
 * @param owner スコープの持ち主
 * @param movieIdentifyId 動画識別ID
 * @return スコープ
 */
internal fun provideMovieViewModel(owner: LifecycleOwner, movieIdentifyId: String): Scope {
    // Callers passing the same movieIdentifyId to the same owner get one shared scope back.
    return owner.getOrCreateSharedScope(movieIdentifyId, MovieQualifiers.qualifier).scope
}
