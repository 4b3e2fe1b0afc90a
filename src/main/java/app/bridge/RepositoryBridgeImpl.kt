package app.bridge

import app.data.repository.EntryUpdater

/**
 * RepositoryBridgeのデファクト実装クラス
 */
class RepositoryBridgeImpl(
    private val repository: EntryUpdater
) : RepositoryBridge
