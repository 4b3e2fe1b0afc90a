package app.domain

/**
 * Represent an object that can be stored in a cache.
 */
interface Cacheable
