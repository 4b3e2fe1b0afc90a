/*
 * Marker interface with no members, returned by CategoryRowBindingModel.setListener.
 */
package feature.studio.editor;

public interface RowBindable {
}
