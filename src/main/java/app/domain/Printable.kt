package app.domain

/**
 * プリント可能能力。
 */
interface Printable
