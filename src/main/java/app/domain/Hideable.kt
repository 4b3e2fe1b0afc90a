package app.domain

/**
 * Represent an object that can be hidden.
 */
interface Hideable
