/*
 * Empty marker interface with no members; it only adds a type.
 */
package app.ui.epoxy.models;

public interface BindingMarker {

}
