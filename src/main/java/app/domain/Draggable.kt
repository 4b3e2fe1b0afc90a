package app.domain

/**
 * Represent an object that can be moved by drag.
 */
interface Draggable
