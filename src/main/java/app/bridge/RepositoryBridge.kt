package app.bridge

/**
 * Repositoryを利用するためのブリッジインターフェース
 */
interface RepositoryBridge
