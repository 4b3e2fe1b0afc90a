package app.domain

/**
 * ソート可能なもの。
 */
interface Sortable
