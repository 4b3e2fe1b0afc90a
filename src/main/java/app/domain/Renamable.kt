package app.domain

/**
 * Represent an object that allows renaming.
 */
interface Renamable
