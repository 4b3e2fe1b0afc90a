package app.domain

/**
 * Represent an object that supports syncing with a remote source.
 */
interface Syncable
