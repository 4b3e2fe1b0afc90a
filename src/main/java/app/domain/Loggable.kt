package app.domain

/**
 * Represent an object that can be written to app logs.
 */
interface Loggable
