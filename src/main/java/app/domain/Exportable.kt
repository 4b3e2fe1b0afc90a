package app.domain

/**
 * エクスポート可能能力。
 */
interface Exportable
