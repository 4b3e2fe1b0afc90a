package app.domain

/**
 * 選択可能なもの。
 */
interface Selectable
