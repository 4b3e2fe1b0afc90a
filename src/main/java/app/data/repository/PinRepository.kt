package app.data.repository

/**
 * Where the pinned-player state is kept.
 */
interface PinRepository
