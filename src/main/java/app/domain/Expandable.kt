package app.domain

/**
 * 展開可能なもの。
 */
interface Expandable
