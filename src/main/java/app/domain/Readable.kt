package app.domain

/**
 * 読み出し可能なもの。
 */
interface Readable
