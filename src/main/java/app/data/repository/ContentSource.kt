package app.data.repository

/**
 * The source of the app's contents, bound as a single in the data module.
 */
interface ContentSource
