package app.domain

/**
 * Represent an object that supports click interactions.
 */
interface Clickable
