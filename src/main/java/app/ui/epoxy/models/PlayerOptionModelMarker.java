/*
 * An empty interface that declares no methods or constants.
 */
package app.ui.epoxy.models;

public interface PlayerOptionModelMarker { }
