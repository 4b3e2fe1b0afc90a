package app.domain

/**
 * アーカイブ可能なもの。
 */
interface Archivable
