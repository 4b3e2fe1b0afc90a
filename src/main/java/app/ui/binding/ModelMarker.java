/*
 * Declares an empty interface with no methods, constants or type parameters.
 */
package app.ui.binding;

public interface ModelMarker {
}
