/*
 * Exposes category lists wrapped in Resource through LiveData, alongside a suspending refresh
 * entry point.
 */
package app.domain

import androidx.lifecycle.LiveData
import app.domain.resource.Resource
import app.model.category.Category

/**
 * データを読み取る能力（コンテンツ供給）を表す基礎モデル
 */
interface ItemSource {
    /**
     * コンテンツ本体を LiveData ストリームとして提供します。
     */
    val data: LiveData<Resource<List<Category>>>

    suspend fun refresh()
}
