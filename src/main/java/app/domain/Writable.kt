package app.domain

/**
 * 書き込み可能なもの。
 */
interface Writable
