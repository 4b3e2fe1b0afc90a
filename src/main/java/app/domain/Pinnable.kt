package app.domain

/**
 * ピン留め可能なもの。
 */
interface Pinnable
