package app.domain

/**
 * Represent an object that can be deleted.
 */
interface Deletable
