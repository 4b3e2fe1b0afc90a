package app.domain

/**
 * Represent an object that can be tagged.
 */
interface Taggable
