package app.domain

/**
 * Represent an object that can be scrolled.
 */
interface Scrollable
