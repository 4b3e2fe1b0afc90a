package app.domain

/**
 * Represent an object that can be rated.
 */
interface Rateable
