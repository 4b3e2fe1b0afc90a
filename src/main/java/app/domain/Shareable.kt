package app.domain

/**
 * 共有可能なもの。
 */
interface Shareable
