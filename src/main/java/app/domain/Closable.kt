package app.domain

/**
 * クローズ可能なもの。
 */
interface Closable
