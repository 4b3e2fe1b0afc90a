package app.domain

/**
 * お気に入り可能なもの。
 */
interface Favoritable
