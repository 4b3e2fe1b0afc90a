package app.domain

/**
 * リセット可能なもの。
 */
interface Resettable
